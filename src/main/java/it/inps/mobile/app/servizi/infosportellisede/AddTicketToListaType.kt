/*
 * Gson type token describing ArrayList<TicketVO>, for reading and writing ticket lists.
 */
package it.inps.mobile.app.servizi.infosportellisede

import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO

class AddTicketToListaType : TypeToken<ArrayList<TicketVO>>()
