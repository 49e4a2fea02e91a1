/*
 * Handles row clicks for three kinds of list row: a selectable bottom-sheet item, a cancellation
 * reason and a communication language. Each constructor stores the row's item model in data and
 * its view holder in holder. It also sets a fixed type code (0, 1 or 2), which onClick switches on
 * to cast the pair back. A click passes the holder's adapter position to the item model's own
 * Function1 callback, if it has one. The item model therefore decides what the click does, and the
 * listener only reports where the row sits in the list.
 */
package app.bottomsheet;

import android.view.View;

import kotlin.Unit;

import app.cancellation.CancellationReasonItem;

import app.cancellation.CancellationReasonViewHolder;

import profile.communicationlanguage.CommunicationLanguageItemViewModel;

import profile.communicationlanguage.LanguageViewHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ListClickListener implements View.OnClickListener {
    /**
     * The type code chooses the pair of casts in onClick. It must match the constructor that
     * filled data and holder, or those casts throw ClassCastException.
     */
    public final int type;
    public final Object data;
    public final Object holder;

    public ListClickListener(BottomSheetItemSelectableViewModel selectableItemViewModel, SelectableItemViewHolder selectableItemViewHolder) {
        this.type = 0;
        this.data = selectableItemViewModel;
        this.holder = selectableItemViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i11 = this.type;
        Object obj = this.holder;
        Object obj2 = this.data;
        // Only type 2 is set by a constructor, but any value other than 0 or 1 takes the default
        // branch and is treated as a language row.
        switch (i11) {
            case 0:
                BottomSheetItemSelectableViewModel selectableItemViewModel = (BottomSheetItemSelectableViewModel) obj2;
                SelectableItemViewHolder selectableItemViewHolder = (SelectableItemViewHolder) obj;
                // Both checks throw if the stored model or holder is null, before any callback
                // runs.
                Intrinsics.checkNotNullParameter(selectableItemViewModel, "$data");
                Intrinsics.checkNotNullParameter(selectableItemViewHolder, "this$0");
                Function1<Integer, Unit> onClick = selectableItemViewModel.getOnClick();
                // A row whose model has no callback set ignores the click.
                if (onClick != null) {
                    // The position is read when the click happens, not when the row was bound, so
                    // a row that moved after binding still reports its current index.
                    onClick.invoke(Integer.valueOf(selectableItemViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            case 1:
                CancellationReasonItem cancellationReasonItem = (CancellationReasonItem) obj2;
                CancellationReasonViewHolder cancellationReasonViewHolder = (CancellationReasonViewHolder) obj;
                int i12 = CancellationReasonViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(cancellationReasonItem, "$data");
                Intrinsics.checkNotNullParameter(cancellationReasonViewHolder, "this$0");
                // Cancellation rows expose their callback as getOnSelected, but it takes the same
                // Integer position as the other two row kinds.
                Function1<Integer, Unit> onClick2 = cancellationReasonItem.getOnSelected();
                if (onClick2 != null) {
                    onClick2.invoke(Integer.valueOf(cancellationReasonViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            default:
                CommunicationLanguageItemViewModel communicationLanguageItemViewModel = (CommunicationLanguageItemViewModel) obj2;
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) obj;
                int i13 = LanguageViewHolder.ITEM_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(communicationLanguageItemViewModel, "$data");
                Intrinsics.checkNotNullParameter(languageViewHolder, "this$0");
                Function1<Integer, Unit> onClick3 = communicationLanguageItemViewModel.getOnClick();
                if (onClick3 != null) {
                    onClick3.invoke(Integer.valueOf(languageViewHolder.getAdapterPosition()));
                    return;
                }
                return;
        }
    }

    public ListClickListener(CancellationReasonItem cancellationReasonItem, CancellationReasonViewHolder cancellationReasonViewHolder) {
        this.type = 1;
        this.data = cancellationReasonItem;
        this.holder = cancellationReasonViewHolder;
    }

    public ListClickListener(CommunicationLanguageItemViewModel communicationLanguageItemViewModel, LanguageViewHolder languageViewHolder) {
        this.type = 2;
        this.data = communicationLanguageItemViewModel;
        this.holder = languageViewHolder;
    }
}
