/*
 * RecyclerView adapter with two modes chosen by the constructor: identity-provider logos (kind 0)
 * and notification rows (kind 1). adapterKind is fixed at construction and every override switches
 * on it, so items and callback are cast to the types that constructor took. Kind 0 shows one
 * ImageView per provider, with a click listener built from the provider's idp parameter. Kind 1
 * shows a card with the service name, the first word of the text, a date and a button label.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import it.inps.mobile.app.model.Notification;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.activity.databinding.ItemProviderBinding;
import it.inps.mobile.app.servizi.activity.databinding.ItemRowNotificaBinding;
import it.inps.spid.model.IdentityProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for the provider list and 1 for notifications. Any value other than 0 takes the
     * notification branch.
     */
    public final int adapterKind;
    /**
     * Held as Object and cast on use: ProviderCallback for kind 0. For kind 1 it is stored, but
     * the binding code passes the adapter itself to its listeners.
     */
    public final Object callback;
    /**
     * Raw list read by position. Elements must be IdentityProvider for kind 0 and Notification for
     * kind 1, or binding fails with ClassCastException.
     */
    public final List items;

    /**
     * Selects kind 0 for a provider list and its callback.
     */
    public ServiceListAdapter(List providerList, ProviderCallback callback) {
        this.adapterKind = 0;
        this.items = providerList;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        switch (this.adapterKind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.adapterKind) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_provider, viewGroup, false);
                // The inflated root must itself be an ImageView, because it is cast and bound as
                // the whole item view.
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                ImageView imageView = (ImageView) inflate;
                return new ImageViewHolder(ItemProviderBinding.bind(imageView));
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_notifica, viewGroup, false);
                // viewId holds the id currently being looked up, so the exception below names the
                // first view that is missing.
                int viewId = R.id.btn_vai_al_servizio;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate2, R.id.btn_vai_al_servizio);
                if (materialButton != null) {
                    viewId = R.id.tv_data_notifica;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_data_notifica);
                    if (materialTextView != null) {
                        viewId = R.id.tv_nome_servizio;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_nome_servizio);
                        if (materialTextView2 != null) {
                            viewId = R.id.tv_testo_notifica;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate2, R.id.tv_testo_notifica);
                            if (materialTextView3 != null) {
                                // The binding is created only after all four children are found,
                                // and it binds the same inflated view.
                                return new NotificationViewHolder(ItemRowNotificaBinding.bind(inflate2));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(viewId)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        String formattedDate;
        switch (this.adapterKind) {
            case 0:
                ImageViewHolder imageViewHolder = (ImageViewHolder) baseViewHolder;
                // The provider is fetched by position three times, and its logo is used as a
                // drawable resource id.
                String accessibilityName = ((IdentityProvider) this.items.get(position)).getAccessibilityName();
                int logo = ((IdentityProvider) this.items.get(position)).getLogo();
                String idpParameter = ((IdentityProvider) this.items.get(position)).getIdpParameter();
                Intrinsics.checkNotNullParameter(idpParameter, "idpParameter");
                ProviderCallback providerCallback = (ProviderCallback) this.callback;
                Intrinsics.checkNotNullParameter(providerCallback, "callback");
                ImageView imageView = imageViewHolder.binding.getRoot();
                imageView.setImageResource(logo);
                imageView.setContentDescription(accessibilityName);
                // A new listener is set on every bind, replacing the one from the holder's
                // previous item.
                imageView.setOnClickListener(new ProviderClickListener(0, providerCallback, idpParameter));
                return;
            default:
                NotificationViewHolder holder = (NotificationViewHolder) baseViewHolder;
                // The row and the button both get a listener built from this adapter and the
                // position at bind time.
                holder.itemView.setOnClickListener(new NotificationClickListener(this, position));
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                Notification notification = (Notification) item;
                ItemRowNotificaBinding binding2 = holder.binding;
                TextView serviceNameView = binding2.tvNomeServizio;
                String serviceName = notification.getServiceName();
                View card = binding2.getRoot();
                serviceNameView.setText(StringOrNdKt.getStringOrNd(card.getContext(), serviceName));
                String testo = notification.getTesto();
                // Shows only the text before the first space, or the whole text when it has none:
                // "Hello world" gives "Hello".
                String shortText = StringsKt.substringBefore(testo, " ", testo);
                binding2.tvTestoNotifica.setText(StringOrNdKt.getStringOrNd(card.getContext(), shortText));
                try {
                    // The timestamp string is read as epoch milliseconds and shown as
                    // day/month/year in the device's default time zone; for example, "86400000"
                    // gives 02/01/1970 in UTC. Non-numeric or null text lands in the catch, which
                    // shows R.string.nd instead.
                    formattedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(Long.valueOf(Long.parseLong(notification.getTimestamp())));
                } catch (Exception e) {
                    formattedDate = card.getContext().getString(R.string.nd);
                }
                binding2.tvDataNotifica.setText(formattedDate);
                // Items whose code name is GestioneNaspi get the vai_al_video label; all others
                // get vai_al_servizio.
                String string = Intrinsics.areEqual(notification.getCodeName(), "GestioneNaspi") ? card.getContext().getString(R.string.vai_al_video) : card.getContext().getString(R.string.vai_al_servizio);
                MaterialButton materialButton = binding2.btnVaiAlServizio;
                materialButton.setText(string);
                materialButton.setOnClickListener(new NotificationClickListener(this, position));
                return;
        }
    }

    /**
     * Selects kind 1; the list must be non-null.
     */
    public ServiceListAdapter(ArrayList listaNotifiche, ClickHandler callback) {
        this.adapterKind = 1;
        Intrinsics.checkNotNullParameter(listaNotifiche, "listaNotifiche");
        this.items = listaNotifiche;
        this.callback = callback;
    }
}
