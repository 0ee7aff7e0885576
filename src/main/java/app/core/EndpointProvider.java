/*
 * Lazily supplies configuration values and factory objects, choosing the branch by kind and then
 * by index, both fixed at construction. For kind 0, indexes 0 to 2 each read one key from
 * endpoint.properties in the app's private files, and indexes 3 to 19 return a new factory bound
 * to this provider. For any other kind, index 0 reads the gateway endpoint key and index 1 returns
 * a fixed string. Indexes outside these ranges throw AssertionError carrying the index. Nothing is
 * cached, so every get rereads the file.
 */
package app.core;

import android.content.Context;

import java.io.FileInputStream;
import java.util.Properties;

public final class EndpointProvider implements LazyProvider {
   public final int kind;
   public final ContextConfig owner;
   /**
    * Selects the value or factory within the kind; owner supplies the Context through its
    * contextModule.
    */
   public final int index;

   public EndpointProvider(ContextConfig owner, int index, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0: {
            // Endpoint values come from endpoint.properties; a missing key or a read error gives ""
            String result = "";
            String property;
            switch (this.index) {
               case 0: {
                  Context context = this.owner.contextModule.context;
                  MathUtils.checkNotNull(context);

                  // openFileInput opens a file in the app's private storage, and
                  // try-with-resources closes it on every path. A missing file throws
                  // FileNotFoundException, which the catch below turns into the empty string.
                  try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
                     Properties properties = new Properties();
                     properties.load(stream);
                     // getProperty returns null for an absent key, and that null is mapped to the
                     // empty string instead of being returned.
                     property = properties.getProperty("sgw_servizio_gestione_notifiche_inps");
                     if (property == null) {
                        return result;
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     return result;
                  }

                  break;
               }
               case 1: {
                  Context context = this.owner.contextModule.context;
                  MathUtils.checkNotNull(context);

                  try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
                     Properties properties = new Properties();
                     properties.load(stream);
                     property = properties.getProperty("sgw_gestione_notifiche_metodo_getelenconotifiche");
                     if (property == null) {
                        return result;
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     return result;
                  }

                  break;
               }
               case 2: {
                  Context context = this.owner.contextModule.context;
                  MathUtils.checkNotNull(context);

                  try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
                     Properties properties = new Properties();
                     properties.load(stream);
                     property = properties.getProperty("sgw_gestione_notifiche_metodo_updatestatonotifiche");
                     if (property == null) {
                        return result;
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                     return result;
                  }

                  break;
               }
               case 3:
                  // Each call builds a fresh factory holding this provider, so repeated get calls
                  // give distinct instances.
                  return new ProvidedFactory3(this);
               case 4:
                  return new ProvidedFactory4(this);
               case 5:
                  return new ProvidedFactory5(this);
               case 6:
                  return new ConfigHolder(this);
               case 7:
                  return new PrenotaFactory(this);
               case 8:
                  return new CalendarioFactory(this);
               case 9:
                  return new OrarioFactory(this);
               case 10:
                  return new ConfermaFactory(this);
               case 11:
                  return new OtpFactory(this);
               case 12:
                  return new ProvidedFactory12(this);
               case 13:
                  return new ProvidedFactory13(this);
               case 14:
                  return new ProvidedFactory14(this);
               case 15:
                  return new ProvidedFactory15(this);
               case 16:
                  return new ProvidedFactory16(this);
               case 17:
                  return new ProvidedFactory17(this);
               case 18:
                  return new ProvidedFactory18(this);
               case 19:
                  return new ProvidedFactory19(this);
               default:
                  throw new AssertionError(this.index);
            }

            // Reached only from cases 0 to 2 after a non-null lookup, so property is always
            // assigned here.
            result = property;
            return result;
         }
         default: {
            String result;
            // All kind values other than 0 share this branch: index 1 needs no file, and index 0
            // reads the gateway key.
            if (this.index != 0) {
               if (this.index != 1) {
                  throw new AssertionError(this.index);
               }

               result = "4.1.3";
            } else {
               Context context = this.owner.contextModule.context;
               MathUtils.checkNotNull(context);
               // Preset so that a missing file, a read failure or an absent key all leave the
               // empty string.
               result = "";

               try (FileInputStream stream = context.openFileInput("endpoint.properties")) {
                  Properties properties = new Properties();
                  properties.load(stream);
                  String property = properties.getProperty("endpoint_service_gateway");
                  if (property != null) {
                     result = property;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            return result;
         }
      }
   }
}
