/*
 * Action carrying one AllegatoRichiesta as an ArgomentoAction; two instances are equal when
 * StringCodeUtils.areEqual accepts their attachments, and the hash code is the attachment's own.
 */
package app.core;

import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta;

public final class AddAllegato extends ArgomentoAction {
  public final AllegatoRichiesta allegato;

  public AddAllegato(AllegatoRichiesta allegato) {
    this.allegato = allegato;
  }

  @Override
  public final int hashCode() {
    return allegato.hashCode();
  }

  @Override
  public final String toString() {
    return "AddAllegato(allegato=" + allegato + ")";
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The class is final, so this instanceof check matches exactly AddAllegato.
    if (!(other instanceof AddAllegato)) {
      return false;
    }
    AddAllegato that = (AddAllegato) other;
    if (!StringCodeUtils.areEqual(allegato, that.allegato)) {
      return false;
    }
    return true;
  }
}
