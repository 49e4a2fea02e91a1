/*
 * Turns a Booking2 into one piece of the elnoVia driver screen, with caseId choosing which: a
 * title string, a DriverDetailsInfoModel, an arrival banner, or a list of option cells. Each
 * branch reads the booking's status, driver and vehicle and takes its strings from the view
 * model's resources. The title and option branches classify the status through the view model's
 * StatusSwitchMap table. There a null status becomes -1 and matches none of the handled cases.
 */
package app.elnovia.ui;

import android.app.Application;

import app.model.DriverDetailsInfoModel;
import app.theme.AppDimens;
import app.ui.ContextUtilsKt;

import app.cell.CellModel;
import icon.IconModel;

import com.sixfiveninetaxis.passengerapp.R;

import app.booking.Booking2;
import booking.DomainBookingStatus;
import app.domain.booking.DomainDriver;
import app.domain.booking.DomainVehicle;
import app.vehicle.VehicleFormatter;

import estimate.EstimatedArrival;

import androidx.arch.core.util.Function;

import java.util.ArrayList;

import ui.model.BadgeModel;
import ui.model.BannerModel;
import ui.model.BannerType;
import ui.model.OptionCellModel;

import kotlin.jvm.internal.Intrinsics;

public final class ElnoViaMapper implements Function {
    public final int caseId;
    /**
     * Supplies strings, the Application for vehicle text and the view model handed to each option
     * cell.
     */
    public final DriverDetailsViewModel viewModel;

    public ElnoViaMapper(DriverDetailsViewModel driverDetailsViewModel, int i) {
        this.caseId = i;
        this.viewModel = driverDetailsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        EstimatedArrival estimatedArrival;
        switch (this.caseId) {
            case 0:
                DriverDetailsViewModel owner = this.viewModel;
                Booking2 it = (Booking2) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null booking fails this check with an exception, so every branch expects a
                // non-null input.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                DomainBookingStatus domainBookingStatus = it.status;
                // A status mapped to 1 gives the en-route title and one mapped to 2 gives
                // elnoVia_POB_title. Any other status, or null via -1, gives a null title.
                int i = domainBookingStatus == null ? -1 : DriverDetailsViewModel.StatusSwitchMap.$SwitchMap$domain$DomainBookingStatus[domainBookingStatus.ordinal()];
                return i != 1 ? i != 2 ? null : ContextUtilsKt.getAppString(owner, R.string.elnoVia_POB_title) : ContextUtilsKt.getAppString(owner, R.string.elnoVia_driver_en_route_title);
            case 1:
                DriverDetailsViewModel owner2 = this.viewModel;
                Booking2 it2 = (Booking2) obj;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Once the driver is at pickup, this branch yields null and the banner branch
                // below takes over.
                if (it2.status == DomainBookingStatus.ARRIVED_AT_PICKUP) {
                    return null;
                }
                DomainBookingStatus domainBookingStatus2 = it2.status;
                // The ETA is dropped while dropping off and is null when no estimate exists.
                // Otherwise it is the estimate's duration, passed on unchanged.
                Integer eta = domainBookingStatus2 == DomainBookingStatus.DROPPING_OFF || (estimatedArrival = it2.estimatedArrival) == null ? null : estimatedArrival.duration;
                DomainDriver driver = it2.driver;
                String driverName = driver == null ? null : driver.name;
                DomainVehicle vehicle = it2.vehicle;
                String vehicleDescription;
                if (vehicle == null) {
                    vehicleDescription = null;
                } else {
                    // The vehicle text comes from VehicleFormatter, given the vehicle and the view
                    // model's Application. A missing vehicle leaves it null.
                    Application application = owner2.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    vehicleDescription = VehicleFormatter.INSTANCE.format(vehicle, application);
                }
                DomainDriver driver2 = it2.driver;
                String driverIdValue;
                // Null when there is no driver or it has no id. Otherwise the id is formatted
                // through elnoVia_driverIdFormat.
                String driverIdText = (driver2 == null || (driverIdValue = driver2.id) == null) ? null : ContextUtilsKt.getFormattedString(owner2, R.string.elnoVia_driverIdFormat, driverIdValue);
                return new DriverDetailsInfoModel(eta, driverName, vehicleDescription, driverIdText);
            case 2:
                DriverDetailsViewModel owner3 = this.viewModel;
                Booking2 it3 = (Booking2) obj;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                // Mirror of the info branch: the banner exists only at pickup arrival, so for any
                // one status at most one of the two is non-null.
                if (it3.status != DomainBookingStatus.ARRIVED_AT_PICKUP) {
                    return null;
                }
                String appString = ContextUtilsKt.getAppString(owner3, R.string.elnoVia_driver_arrived_title);
                // Three format arguments in fixed order: model, plate, driver id. Each missing
                // value becomes an empty string, so a vehicle without a plate yields model, empty
                // string, id.
                String[] formatArgs = new String[3];
                DomainVehicle vehicle2 = it3.vehicle;
                String driverId = "";
                String model;
                formatArgs[0] = (vehicle2 == null || (model = vehicle2.model) == null) ? "" : model;
                String plate;
                formatArgs[1] = (vehicle2 == null || (plate = vehicle2.plate) == null) ? "" : plate;
                DomainDriver driver3 = it3.driver;
                String idValue;
                if (driver3 != null && (idValue = driver3.id) != null) {
                    driverId = idValue;
                }
                formatArgs[2] = driverId;
                String formattedString = ContextUtilsKt.getFormattedString(owner3, R.string.elnoVia_driver_arrived_description, formatArgs);
                // The tree's IconModel has no shape: the icon is drawn at its own size (the view
                // model's destination icon, since Java cannot call IconModel's constructor).
                return new BannerModel(new CellModel(appString, formattedString, owner3.getDestinationIcon(), null, null), BannerType.ElnoVia);
            default:
                DriverDetailsViewModel owner4 = this.viewModel;
                Booking2 it4 = (Booking2) obj;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                // Cells are added cancel first, then call. For statuses outside 1 and 3, including
                // a null status, the result is an empty list, not null.
                ArrayList arrayList = new ArrayList();
                DomainBookingStatus domainBookingStatus3 = it4.status;
                int statusIndex = domainBookingStatus3 == null ? -1 : DriverDetailsViewModel.StatusSwitchMap.$SwitchMap$domain$DomainBookingStatus[domainBookingStatus3.ordinal()];
                if (statusIndex == 1 || statusIndex == 3) {
                    String appString2 = ContextUtilsKt.getAppString(owner4, R.string.elnoVia_screen_button_cancel);
                    BadgeModel badgeModel = new BadgeModel(false);
                    RequestCancellationRef requestCancellationRef = new RequestCancellationRef(owner4);
                    arrayList.add(new OptionCellModel(R.drawable.ic_cancel, appString2, badgeModel, requestCancellationRef));
                }
                DomainBookingStatus domainBookingStatus4 = it4.status;
                int statusIndex2 = domainBookingStatus4 == null ? -1 : DriverDetailsViewModel.StatusSwitchMap.$SwitchMap$domain$DomainBookingStatus[domainBookingStatus4.ordinal()];
                // Uses the same status test as the cancel cell, so both cells appear together or
                // neither does.
                if (statusIndex2 == 1 || statusIndex2 == 3) {
                    String appString3 = ContextUtilsKt.getAppString(owner4, R.string.elnoVia_screen_call_driver_button);
                    BadgeModel badgeModel2 = new BadgeModel(false);
                    RequestCallRef requestCallRef = new RequestCallRef(owner4);
                    arrayList.add(new OptionCellModel(R.drawable.ic_driver_call, appString3, badgeModel2, requestCallRef));
                }
                return arrayList;
        }
    }
}
