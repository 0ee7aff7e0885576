/*
 * A single callable object that runs one of four composable bodies chosen by `flags`, casting its
 * two stored values and the call arguments to whatever that branch needs. Branches 0 and 1 get a
 * view model through the composer inside two nested replaceable groups and render a news screen.
 * Branch 2 draws one address row of a list: text with a remembered click action, then spacer,
 * divider and spacer. Any other value takes the p2-th element of the stored list and passes it to
 * a stored composable slot.
 */
package app.core

import android.app.Activity
import android.location.Address
import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioNewsState
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaIndirizziState
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeState
import app.core.Av1
import app.core.uy1
import app.core.xB0

class ScreenLambda3(private val flags: Int, private val factory: Any?, private val modifier: Any?) :
    xB0 {

    override fun m(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (flags) {

            // In flags 0, factory must be an Activity and modifier a News; the News is assigned
            // into the view model before the screen renders the view model's current ui state.
            0 -> {
                val activity = factory as Activity
                ActivityHolder(activity)
                val composer = p3 as ComposerState
                // The two groups opened here are closed by the two end calls after the view model
                // lookup, so start and end calls must stay paired in the same order.
                composer.startReplaceableGroup(1890788296)
                // Without a store owner from the composition, this branch throws instead of
                // creating a view model.
                val owner = ViewModelOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelFactory = ViewModelFactories.create(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that supply default extras pass them to the lookup; any other owner gets
                // the empty extras instance.
                val extras = if (owner is DefaultExtrasOwner) owner.defaultExtras() else EmptyExtras.instance
                val viewModel = monitorGpsVM(NewsDetailViewModel::class.java, owner, null, viewModelFactory, extras, composer)
                composer.end(false)
                composer.end(false)
                val newsViewModel = viewModel as NewsDetailViewModel
                newsViewModel.news = modifier as News
                ScreenStateAdapter.render(newsViewModel.uiState.value as DettaglioNewsState, composer, 0)
                Unit
            }

            // In flags 1, p2 is the store owner and also supplies the extras through j(); modifier
            // must be an ActionCallback3, which is passed straight to the screen.
            1 -> {
                val entry = p2 as uy1
                val activity = factory as Activity
                ActivityHolder(activity)
                val composer = p3 as ComposerState
                composer.startReplaceableGroup(1890788296)
                val viewModelFactory = ViewModelFactories.create(entry, composer)
                composer.startReplaceableGroup(1729797275)
                val viewModel = monitorGpsVM(NewsSedeViewModel::class.java, entry, null, viewModelFactory, entry.j(), composer)
                composer.end(false)
                composer.end(false)
                Coroutines2.newsSedeScreen(
                    (viewModel as NewsSedeViewModel).newsSedeState(),
                    modifier as ActionCallback3,
                    composer,
                    NewsSedeState.`$stable`
                )
                Unit
            }

            // In flags 2, p2 is the row index, p3 the composer and p4 the caller's changed bits.
            2 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerState
                var changed = (p4 as Number).toInt()
                // When bits 0x30 are unset, they are filled in from the index: 32 if the composer
                // sees it as changed, 16 if it is the same.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (composer.changedInt(index)) 32 else 16
                }
                // The row is skipped only when the masked bits equal 144 and the composer allows
                // skipping; for example, changed 0x80 with an unchanged index becomes 0x90, which
                // equals 144, while changed 0 with an unchanged index becomes 16 and is still
                // drawn.
                if ((changed and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val state = factory as ListaIndirizziState
                    val input: Address = state.listaIndirizzi[index]
                    val thoroughfare = input.thoroughfare
                    val locality = input.locality
                    val subAdminArea = input.subAdminArea
                    val countryName = input.countryName
                    // Each present part gets a trailing ", " and each missing part becomes empty,
                    // so thoroughfare "A", locality null, subAdminArea "B" and country "C" give
                    // "A, B, C".
                    val value1 = if (thoroughfare == null) "" else "$thoroughfare, "
                    val value2 = if (locality == null) "" else "$locality, "
                    val value3 = if (subAdminArea == null) "" else "$subAdminArea, "
                    val value4 = countryName ?: ""
                    composer.startReplaceGroup(1031286663)
                    val onClick = modifier as ComposeFunction3
                    // The click action is rebuilt when the index bits read 32 or when the click
                    // callback or the state instance changed; otherwise the remembered one is
                    // reused.
                    val invalid = ((changed and 0x70) == 32) or
                        (composer.changedInstance(onClick) or composer.changed(state))
                    // Reuse the remembered click action unless its inputs changed
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === SlotMarkers.EMPTY) {
                        remembered = AddressClickAction(onClick, state, index)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClickAction = remembered as ActionCallback3
                    composer.end(false)
                    val clickableModifier = androidx.compose.foundation.a.e(Av1.k, false, null, null, onClickAction, 7)
                    val fullIndirizzo = value1 + value2 + value3 + value4
                    composer.startReplaceGroup(-471323331)
                    val textStyles = composer.consume(TypographyLocals.localTypography) as TextStyles
                    composer.end(false)
                    AppText.text(fullIndirizzo, clickableModifier, 0L, null, null, 0, 0, textStyles.itemStyle, composer, 0, 124)
                    // The same spacing goes above and below the divider.
                    val spacing = 8f
                    ImageRequests.spacer(composer, androidx.compose.foundation.layout.c.g(Av1.k, spacing))
                    BitmapCreator.divider(null, 0.0f, 0L, composer, 0, 7)
                    ImageRequests.spacer(composer, androidx.compose.foundation.layout.c.g(Av1.k, spacing))
                }
                Unit
            }

            else -> {
                // p2 is a page index into the list held in modifier; an index outside the list
                // throws.
                val page = (p2 as Number).toInt()
                val entry = (modifier as List<*>)[page]
                (factory as ComposableSlot).invoke(entry, p3, 0)
                Unit
            }
        }
    }
}
