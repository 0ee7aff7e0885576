/*
 * Builds the sign-in parameters for the app from one base URL, which is read from the string
 * resource when a context is given and otherwise falls back to a fixed value. The base feeds two
 * objects. The first is a config with the authentication-request URL, the mobile access page URL
 * and the value 900. The second is an identity-provider list in which every entry carries its own
 * uri. SpidParams joins the two.
 */
package app.core

import android.content.Context
import it.inps.mobile.app.servizi.activity.R
import it.inps.spid.model.IdentityProvider
import it.inps.spid.model.SpidParams

abstract class SpidParamsProvider {
    companion object {
        @JvmStatic
        fun createSpidParams(context: Context?): SpidParams {
            // The sign-in pages stand at the backend (backend_base_url).
            val base = context?.getString(R.string.backend_base_url) ?: "https://services.example"
            val spidParamsConfig = SpidParams.Config(
                "$base/PassiFederazioneWEB/spid/sp/AuthnRequestService?appmobile=app&",
                "$base/PassiWeb/jsp/spid/accessoMobile.jsp?srcPortal=3",
                900
            )
            // Each provider uri embeds the same access page as the config's second URL, but with ?
            // and = written as %3F and %3D. The page then travels as a single uri= value, and
            // &idp=... stays a separate parameter. Adding a provider means following the same
            // pattern with its own idp value.
            val builder = IdentityProvider.Builder()
                .addAruba(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=aruba_id")
                .addInfocert(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=infocert_id")
                .addLepida(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=lepida_id")
                .addNamirial(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=namirial_id")
                .addPoste(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=poste_id")
                .addSielte(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=sielte_id")
                .addSpidItalia(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=spiditalia_id")
                .addTim(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=tim_id")
                .addTeamSystem(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=teamsystem_id")
                .addInfoCamere(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=infocamere_id")
                .addEtna(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=etna_id")
                .addIntesiGroup(uri = "uri=$base/PassiWeb/jsp/spid/accessoMobile.jsp%3FsrcPortal%3D3&idp=intesigroup_id")
            // The builder is built only here, after every provider has been added.
            return SpidParams(spidParamsConfig, builder.build())
        }
    }
}
