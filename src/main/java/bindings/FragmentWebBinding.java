/*
 * Base binding of the web fragment layout. The constructor stores the toolbar and web view it is
 * given, and a subclass fills mViewModel through setViewModel, which getViewModel then returns.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.web.WebViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/fragment_web.xml. */
public abstract class FragmentWebBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final WebView webView;
    /**
     * Null until setViewModel runs, so getViewModel returns null before that.
     */
    protected WebViewModel mViewModel;

    protected FragmentWebBinding(DataBindingComponent component, View root, int localFieldCount, Toolbar toolbar,
            WebView webView) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModel(WebViewModel viewModel);

    public WebViewModel getViewModel() { return mViewModel; }
}
