/*
 * Hosts a Compose screen inside a fragment. onCreateView inflates a layout that must contain a
 * ComposeView and creates the view binding. onViewCreated sets the composition strategy and
 * content on that view, and onDestroyView drops the binding. The binding is therefore non-null
 * only between onCreateView and onDestroyView, and onViewCreated relies on running inside that
 * window. The view model is resolved lazily from this fragment's own ViewModelStore.
 */
package it.inps.mobile.app.servizi.consultazioneisee.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import common.DescrizioneServizioViewModel;
import common.FragmentContent;
import it.inps.mobile.app.servizi.activity.databinding.FragmentLayoutComposeGenericoBinding;
import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import xe.BaseFragment;
import it.inps.mobile.app.servizi.activity.R;

public final class DescrizioneServizioFragment extends BaseFragment {
    public FragmentLayoutComposeGenericoBinding binding;
    public final String tag = DescrizioneServizioFragment.class.getSimpleName();
    /**
     * Resolved on first read, when the lambdas below fetch the store, factory and creation extras,
     * so constructing the fragment does not touch them.
     */
    public final Lazy viewModel;
    public String descrizione;
    public String codiceFiscale;
    public String nomeServizio;
    public String nomeMetodo;
    public String urlToService;
    public String versioneApp;
    public AsyncTask task;

    public DescrizioneServizioFragment() {
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(DescrizioneServizioViewModel.class), () -> getViewModelStore(), this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_layout_compose_generico, viewGroup, false);
        // Looks the ComposeView up before binding, so a layout without it fails here with the
        // resource name rather than later.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.compose_view);
        if (composeView != null) {
            this.binding = FragmentLayoutComposeGenericoBinding.bind(inflate);
            // The cast requires the layout root to be a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) inflate;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
            return linearLayout;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.compose_view)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is cleared to stop it referencing the
        // destroyed hierarchy.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentLayoutComposeGenericoBinding sVar = this.binding;
        // Throws if onViewCreated runs outside the onCreateView to onDestroyView window, where the
        // binding is null.
        Intrinsics.checkNotNull(sVar);
        // Disposes the composition when the fragment view's lifecycle is destroyed rather than
        // when the view leaves its window.
        sVar.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        sVar.composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(392480185, true, new FragmentContent(this, 2)));
    }
}
