/*
 * Callback interface with a single method that receives one string.
 */
package app.core;

public interface StringListener {
    void onString(String str);
}
