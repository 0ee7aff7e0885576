/*
 * A view-model that holds a mutable DettaglioNewsState and a NewsHolder. The NewsHolder starts
 * with a News whose id is -1 and whose string fields are all empty.
 */
package app.core;

import android.content.Context;

import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioNewsState;
import it.inps.mobile.app.home.model.News;

public final class NewsDetailViewModel2 extends ViewModelRef {
    public final MutableState2 uiState;
    public final NewsHolder newsState;
    public final Context appContext;
    public static final PropertyRef[] $$delegatedProperties;

    static {
        // Registers one reflective property reference, for a property named news with a getNews()
        // getter returning News.
        $$delegatedProperties = new PropertyRef[]{ReflectionJvmClassHolder.factory.propertyOf(new DelegatedPropertyRef(NewsDetailViewModel2.class, "news", "getNews()Lit/inps/mobile/app/home/model/News;", 0))};
    }

    public NewsDetailViewModel2(Context context) {
        super();
        NullChecks.checkParameter(context, "context");
        this.appContext = context;
        this.uiState = StringFormatter.createMutableState(new DettaglioNewsState(), AlignmentCompanion.DEFAULT_POLICY);
        // The holder receives 3 and this view model along with its initial News.
        this.newsState = new NewsHolder(3, new News(-1, "", "", "", "", ""), this);
    }
}
