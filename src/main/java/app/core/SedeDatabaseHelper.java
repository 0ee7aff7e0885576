/*
 * Keeps sede records in a local SQLite table named sedi, one row per type string. saveSede deletes
 * the existing rows for a type before inserting, and findSedeByType reads the first matching row
 * back into a SedeVO. onCreate builds sedi plus the notification table, whose SQL comes from
 * Notification.Companion. onUpgrade drops the old notification table, adds idPuntoINPS to sedi and
 * reruns onCreate when the target version is 4.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import it.inps.mobile.app.model.Notification;
import kotlin.jvm.internal.Intrinsics;
import it.inps.mobile.app.servizi.infosportellisede.model.ContattoVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO;

public final class SedeDatabaseHelper extends SQLiteOpenHelper {
    public final String TAG;
    public final String pathPrefix;
    public final String pathSuffix;

    public SedeDatabaseHelper(Context context) {
        // Raising the version number from 4 makes SQLiteOpenHelper run onUpgrade on existing
        // databases.
        super(context, "inps_mobile_local_db", (SQLiteDatabase.CursorFactory) null, 4);
        this.TAG = SedeDatabaseHelper.class.getSimpleName();
        Intrinsics.checkNotNullParameter(context, "context");
        this.pathPrefix = "P";
        this.pathSuffix = "R";
    }

    public final SedeVO findSedeByType(String type) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // type is bound as a parameter, and String.valueOf turns a null type into the text "null".
        Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM sedi WHERE type = ?", new String[]{String.valueOf(type)});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "rawQuery(...)");
        // Only the first matching row is read; when no row matches, the result is null.
        SedeVO sedeVO = rawQuery.moveToFirst() ? new SedeVO(rawQuery) : null;
        rawQuery.close();
        writableDatabase.close();
        return sedeVO;
    }

    public final long saveSede(SedeVO sedeVO, String type) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("denominazione", sedeVO.getDenominazione());
        contentValues.put("codiceSede", sedeVO.getCodiceSede());
        contentValues.put("gestioneSportelli", sedeVO.getGestioneSportelli());
        contentValues.put("sportelliPrenotabili", sedeVO.getSportelliPrenotabili());
        contentValues.put("latitudine", sedeVO.getLatitudine());
        contentValues.put("longitudine", sedeVO.getLongitudine());
        contentValues.put("raggio", sedeVO.getRaggio());
        contentValues.put("ufficioDistaccato", sedeVO.getUfficioDistaccato());
        contentValues.put("provincia", sedeVO.getProvincia());
        contentValues.put("denominazioneProvincia", sedeVO.getDenominazioneProvincia());
        contentValues.put("santoPatrono", sedeVO.getSantoPatrono());
        // Contact fields come from the nested ContattoVO when present, and otherwise from SedeVO's
        // own fields.
        if (sedeVO.getContatti() != null) {
            ContattoVO contatti = sedeVO.getContatti();
            Intrinsics.checkNotNull(contatti);
            contentValues.put("fax", contatti.getFax());
            ContattoVO contatti2 = sedeVO.getContatti();
            Intrinsics.checkNotNull(contatti2);
            contentValues.put("telefono", contatti2.getTelefono());
            ContattoVO contatti3 = sedeVO.getContatti();
            Intrinsics.checkNotNull(contatti3);
            contentValues.put("indirizzo", contatti3.getIndirizzo());
        } else {
            contentValues.put("fax", sedeVO.getFax());
            contentValues.put("telefono", sedeVO.getTelefono());
            contentValues.put("indirizzo", sedeVO.getIndirizzo());
        }
        contentValues.put("giorniApertura", sedeVO.getGiorniAperturaJson());
        contentValues.put("type", type);
        contentValues.put("idPuntoINPS", sedeVO.getIdPuntoINPS());
        // Deleting the type's rows first keeps one row per type; id and timestamp are filled by
        // the table defaults.
        writableDatabase.delete("sedi", "type = ?", new String[]{String.valueOf(type)});
        Log.d(this.TAG, "[updateSede] salvo sede -> " + sedeVO);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return writableDatabase.insert("sedi", (String) null, contentValues);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // IF NOT EXISTS lets onUpgrade call this again without failing on an existing sedi table.
        db.execSQL("CREATE TABLE IF NOT EXISTS sedi(id INTEGER PRIMARY KEY AUTOINCREMENT,denominazione TEXT,codiceSede TEXT,gestioneSportelli TEXT,sportelliPrenotabili TEXT,latitudine TEXT,longitudine TEXT,raggio TEXT,ufficioDistaccato TEXT,provincia TEXT,denominazioneProvincia TEXT,santoPatrono TEXT,telefono TEXT,fax TEXT,indirizzo TEXT,type TEXT,giorniApertura TEXT,timestamp DATETIME DEFAULT CURRENT_TIMESTAMP,idPuntoINPS TEXT)");
        db.execSQL(Notification.Companion.getCREATE_TABLE());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Steps oldVersion up to newVersion; from 2 to 4 the loop runs twice, and because the
        // check reads newVersion, the block below runs on both passes.
        while (true) {
            oldVersion++;
            if (oldVersion > newVersion) {
                return;
            }
            if (newVersion == 4) {
                String tag = this.TAG;
                Log.d(tag, "+++ Aggiornamento DB alla versione 3 +++");
                Log.d(tag, "Verrà rimossa la tabella \"notification\" e creata la tabella \"notifiche\"");
                db.execSQL("DROP TABLE IF EXISTS notification");
                Log.d(tag, "Verrà rinominata tabella \"sede\" in \"sedi\"");
                // SQLite rejects this when sedi is missing or already has the column; the error is
                // logged and the upgrade goes on to onCreate.
                try {
                    db.execSQL("ALTER TABLE sedi ADD COLUMN idPuntoINPS TEXT");
                } catch (Exception e) {
                    Log.e(tag, "La tabella \"sede\" non esiste");
                    e.printStackTrace();
                    String message = e.toString();
                    System.out.print((Object) message);
                }
                // Creates the notification table and, if it is absent, sedi.
                onCreate(db);
            }
        }
    }
}
