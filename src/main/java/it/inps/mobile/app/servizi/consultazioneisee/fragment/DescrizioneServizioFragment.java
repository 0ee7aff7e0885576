package it.inps.mobile.app.servizi.consultazioneisee.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import common.BaseFragment;
import common.ClassRefs;
import common.ComposableBlock;
import common.ComposeGenericoBinding;
import common.DescrizioneServizioViewModel;
import common.FragmentContent;
import common.FragmentProvider;
import common.NullChecks;
import common.SharedInstances;
import common.ViewFinder;
import common.ViewModelDelegate;
import it.inps.mobile.app.servizi.activity.R;

/**
 * Fragment that shows one ComposeView and fills it from a composable block. The view model is
 * obtained through a delegate that receives this fragment.
 */
public final class DescrizioneServizioFragment extends BaseFragment {
    public ComposeGenericoBinding binding;
    public final String tag = DescrizioneServizioFragment.class.getSimpleName();
    public final ViewModelDelegate viewModel;
    public String descrizione;
    public String codiceFiscale;
    public String nomeServizio;
    public String nomeMetodo;
    public String urlToService;
    public String versioneApp;
    public AsyncTask task;

    public DescrizioneServizioFragment() {
        this.viewModel = new ViewModelDelegate(ClassRefs.of(DescrizioneServizioViewModel.class), 3 , new FragmentProvider(0,this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameter("inflater", layoutInflater);
        // Inflated with attachToRoot false, so the caller attaches the returned root. The root
        // must be a LinearLayout because it is cast to one below.
        View inflate = layoutInflater.inflate(R.layout.fragment_layout_compose_generico, viewGroup, false);
        ComposeView composeView = (ComposeView) ViewFinder.findChild(inflate, R.id.compose_view);
        if (composeView != null) {
            this.binding = new ComposeGenericoBinding((LinearLayout) inflate, composeView);
            LinearLayout linearLayout = (LinearLayout) inflate;
            NullChecks.checkResult("getRoot(...)", linearLayout);
            return linearLayout;
        }
        // Reached only when the layout has no compose_view child. The message includes the
        // resource name of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.compose_view)));
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // The binding exists only between onCreateView and onDestroyView. After this,
        // onViewCreated needs a fresh onCreateView to set it again.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter("view", view);
        ComposeGenericoBinding sVar = this.binding;
        // onCreateView runs first and assigns the binding, so a null here means no view was
        // created for this fragment.
        NullChecks.checkPresent(sVar);
        ((ComposeView) sVar.composeView).setViewCompositionStrategy(SharedInstances.compositionStrategy);
        ((ComposeView) sVar.composeView).setContent(new ComposableBlock(392480185, true, new FragmentContent(this, 2)));
    }
}
