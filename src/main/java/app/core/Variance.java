/*
 * Three variance values, each returning its fixed code 0, 1 or 2 from getIndex.
 */
package app.core;

public enum Variance implements Indexed {
    IN(0),
    OUT(1),
    INV(2);

    public final int code;

    Variance(int i) {
        this.code = i;
    }

    @Override
    public final int getIndex() {
        return this.code;
    }
}
