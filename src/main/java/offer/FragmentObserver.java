/*
 * Routes Observer change callbacks to one refresh method of a BookingFormViewModel, chosen by an
 * integer type fixed at construction. Types 0 to 2 expect Integer values and call refreshCounts.
 * Types 3 and 4 expect Boolean and call refreshAvailability, 5 and 6 expect Boolean and call
 * refreshValidation, and 7 and 8 expect Boolean and call refreshVisibility. Types 9 and 10, and
 * every other value, expect OptionCellModel and call refreshOptions. The value is cast but never
 * passed on, so only the fact of a change matters.
 */
package offer;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import ui.model.OptionCellModel;

public final class FragmentObserver implements Observer {
  /**
   * Any value outside 0 to 10, including negatives, falls to the default branch and calls
   * refreshOptions.
   */
  public final int type;
  /**
   * Despite the field name, this holds the view model whose refresh methods are called.
   */
  public final BookingFormViewModel fragment;

  public FragmentObserver(BookingFormViewModel bookingFormViewModel, int i) {
    this.type = i;
    this.fragment = bookingFormViewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.type) {
      case 0:
        BookingFormViewModel bookingFormViewModel = this.fragment;
        // The cast checks the value's type. A value of another type throws ClassCastException
        // before the refresh runs, while null passes the cast and still triggers it.
        Integer num = (Integer) obj;
        // A null view model throws here, before any refresh.
        Intrinsics.checkNotNullParameter(bookingFormViewModel, "this$0");
        bookingFormViewModel.refreshCounts();
        return;
      case 1:
        BookingFormViewModel bookingFormViewModel2 = this.fragment;
        Integer num2 = (Integer) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel2, "this$0");
        bookingFormViewModel2.refreshCounts();
        return;
      case 2:
        BookingFormViewModel bookingFormViewModel3 = this.fragment;
        Integer num3 = (Integer) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel3, "this$0");
        bookingFormViewModel3.refreshCounts();
        return;
      case 3:
        BookingFormViewModel bookingFormViewModel4 = this.fragment;
        // Two types share each Boolean refresh, and the observed true or false value does not
        // change what is called.
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel4, "this$0");
        bookingFormViewModel4.refreshAvailability();
        return;
      case 4:
        BookingFormViewModel bookingFormViewModel5 = this.fragment;
        Boolean bool2 = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel5, "this$0");
        bookingFormViewModel5.refreshAvailability();
        return;
      case 5:
        BookingFormViewModel bookingFormViewModel6 = this.fragment;
        Boolean bool3 = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel6, "this$0");
        bookingFormViewModel6.refreshValidation();
        return;
      case 6:
        BookingFormViewModel bookingFormViewModel7 = this.fragment;
        Boolean bool4 = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel7, "this$0");
        bookingFormViewModel7.refreshValidation();
        return;
      case 7:
        BookingFormViewModel bookingFormViewModel8 = this.fragment;
        Boolean bool5 = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel8, "this$0");
        bookingFormViewModel8.refreshVisibility();
        return;
      case 8:
        BookingFormViewModel bookingFormViewModel9 = this.fragment;
        Boolean bool6 = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel9, "this$0");
        bookingFormViewModel9.refreshVisibility();
        return;
      case 9:
        BookingFormViewModel bookingFormViewModel10 = this.fragment;
        OptionCellModel optionCellModel = (OptionCellModel) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel10, "this$0");
        bookingFormViewModel10.refreshOptions();
        return;
      case 10:
        BookingFormViewModel bookingFormViewModel11 = this.fragment;
        OptionCellModel optionCellModel2 = (OptionCellModel) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel11, "this$0");
        bookingFormViewModel11.refreshOptions();
        return;
      default:
        BookingFormViewModel bookingFormViewModel12 = this.fragment;
        OptionCellModel optionCellModel3 = (OptionCellModel) obj;
        Intrinsics.checkNotNullParameter(bookingFormViewModel12, "this$0");
        bookingFormViewModel12.refreshOptions();
        return;
    }
  }
}
