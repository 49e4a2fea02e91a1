/*
 * Base binding for one language row: holds the row container, the language text and the radio
 * button the subclass finds in the root, plus the bound item view model.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import profile.communicationlanguage.CommunicationLanguageItemViewModel;

/** Hand-written stand-in for what the data binding compiler generates for layout/list_item_communication_language_cell_layout.xml. */
public abstract class ListItemCommunicationLanguageCellLayoutBinding extends ViewDataBinding {
    public final LinearLayout cellContainer;
    public final TextView displayText;
    public final RadioButton selectedIndicator;
    protected CommunicationLanguageItemViewModel mViewModel;

    /**
     * localFieldCount is the number of observables the subclass watches; the three views follow in
     * the order its findViewById calls supply them.
     */
    protected ListItemCommunicationLanguageCellLayoutBinding(DataBindingComponent component, View root, int localFieldCount,
                                                            LinearLayout cellContainer, TextView displayText,
                                                            RadioButton selectedIndicator) {
        super(component, root, localFieldCount);
        this.cellContainer = cellContainer;
        this.displayText = displayText;
        this.selectedIndicator = selectedIndicator;
    }

    public abstract void setViewModel(CommunicationLanguageItemViewModel viewModel);

    /**
     * Null until the subclass's setViewModel runs.
     */
    public CommunicationLanguageItemViewModel getViewModel() { return mViewModel; }
}
