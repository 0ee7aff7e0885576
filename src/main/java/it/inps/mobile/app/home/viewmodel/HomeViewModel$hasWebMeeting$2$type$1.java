/*
 * A Gson type token that keeps the List of WebMeeting element type at runtime for JSON parsing.
 */
package it.inps.mobile.app.home.viewmodel;

import com.google.gson.reflect.TypeToken;

import it.inps.mobile.app.servizi.sportellotelematico.model.WebMeeting;

import java.util.List;

public final class HomeViewModel$hasWebMeeting$2$type$1 extends TypeToken<List<? extends WebMeeting>> {
}
