/*
 * Composable lambdas that feed fixed search models into SearchScreen, ActionButton and
 * SearchField. The first two get their model wrapped in a MutableLiveData whose value is set
 * before the call. SearchField gets the bare SearchItemCellModel. Each A and B pair builds
 * identical models, and every text and hint is the literal "test".
 */
package app.cell

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import com.sixfiveninetaxis.passengerapp.R
import ui.model.PickupSearchItemButtonModel
import ui.model.SearchItemCellModel

internal object PreviewTextLambdas {

    val clearIconContent = @Composable {
        Icon(painter = painterResource(R.drawable.ic_clear), contentDescription = null)
    }

    val testCardContentA = @Composable {
        // Nothing remembers this LiveData, so each recomposition builds a fresh one with the same
        // value; assigning value directly needs the main thread, where composition runs.
        val model = MutableLiveData<SearchItemCellModel>()
        model.value = SearchItemCellModel(
            text = mutableStateOf(TextFieldValue("test")),
            hint = "test",
            isFocused = true
        )
        SearchScreen(model)
    }

    val testCardContentB = @Composable {
        val model = MutableLiveData<SearchItemCellModel>()
        model.value = SearchItemCellModel(
            text = mutableStateOf(TextFieldValue("test")),
            hint = "test",
            isFocused = true
        )
        SearchScreen(model)
    }

    val testTimerContentA = @Composable {
        // The button model only sets text; its other constructor parameters keep their defaults.
        val model = MutableLiveData<PickupSearchItemButtonModel>()
        model.value = PickupSearchItemButtonModel(
            text = "test"
        )
        ActionButton(model)
    }

    val testTimerContentB = @Composable {
        val model = MutableLiveData<PickupSearchItemButtonModel>()
        model.value = PickupSearchItemButtonModel(
            text = "test"
        )
        ActionButton(model)
    }

    val testSheetContentA = @Composable {
        // No LiveData here, because SearchField takes the model directly.
        val model = SearchItemCellModel(
            text = mutableStateOf(TextFieldValue("test")),
            hint = "test",
            isFocused = true
        )
        SearchField(model)
    }

    val testSheetContentB = @Composable {
        val model = SearchItemCellModel(
            text = mutableStateOf(TextFieldValue("test")),
            hint = "test",
            isFocused = true
        )
        SearchField(model)
    }
}
