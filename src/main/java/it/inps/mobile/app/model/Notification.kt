/*
 * Holds one notification as a serializable data class whose properties all have defaults, plus the
 * table and column names and the CREATE statement for the notifiche table. It overrides equals and
 * hashCode over the same nine properties, so the two stay consistent. toString gives a readable
 * dump of the object.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Notification(
   var titolo: String = "",
   var testo: String = "",
   var serviceName: String = "",
   var codeName: String = "",
   var isAuthRequired: Boolean? = false,
   var idNotifica: String = "-1",
   var id: Long? = null,
   var timestamp: String = "",
   var isFromAppIO: Boolean = false
) : Serializable {

   /**
    * CREATE_TABLE is built from these names, so renaming a column constant also changes the schema
    * it creates.
    */
   companion object {
      val TABLE_NAME = "notifiche"
      val COLUMN_ID = "id"
      val COLUMN_TITOLO = "titolo"
      val COLUMN_TESTO = "testo"
      val COLUMN_SERVICE_ID = "service_id"
      val COLUMN_SERVICE_NAME = "service_name"
      val COLUMN_AUTH_REQUIRED = "auth_required"
      val COLUMN_TIMESTAMP = "timestamp"

      // Create table SQL query
      val CREATE_TABLE =
         "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                 COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                 COLUMN_TITOLO + " TEXT," +
                 COLUMN_TESTO + " TEXT," +
                 COLUMN_SERVICE_ID + " TEXT," +
                 COLUMN_SERVICE_NAME + " TEXT," +
                 COLUMN_AUTH_REQUIRED + " TEXT," +
                 COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")"
   }

   /**
    * Prints codeName under the label serviceId and leaves out isFromAppIO.
    */
   override fun toString(): String {
      return ("NotificationVO {"
              + "titolo='" + titolo + '\''
              + ", serviceName='" + serviceName + '\''
              + ", testo='" + testo + '\''
              + ", serviceId='" + codeName + '\''
              + ", isAuthRequired=" + isAuthRequired
              + ", idNotifica=" + idNotifica
              + ", id=" + id
              + ", timestamp='" + timestamp + '\''
              + '}')
   }

   /**
    * Two instances are equal only when all nine properties match. Two null ids count as equal.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Notification) return false

      if (titolo != other.titolo) return false
      if (testo != other.testo) return false
      if (serviceName != other.serviceName) return false
      if (codeName != other.codeName) return false
      if (isAuthRequired != other.isAuthRequired) return false
      if (idNotifica != other.idNotifica) return false
      if (id != other.id) return false
      if (timestamp != other.timestamp) return false
      if (isFromAppIO != other.isFromAppIO) return false

      return true
   }

   /**
    * Any property added to equals must also be added here, or equal objects could hash
    * differently.
    */
   override fun hashCode(): Int {
      var result = titolo.hashCode()
      result = 31 * result + testo.hashCode()
      result = 31 * result + serviceName.hashCode()
      result = 31 * result + codeName.hashCode()
      // A null isAuthRequired adds 0, while false adds 1237, so null and false hash differently,
      // just as equals treats them as different.
      result = 31 * result + (isAuthRequired?.hashCode() ?: 0)
      result = 31 * result + idNotifica.hashCode()
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + timestamp.hashCode()
      result = 31 * result + isFromAppIO.hashCode()
      return result
   }

}
