/*
 * A ConstraintLayout compound view for one profile row, holding a label, a value text, start and
 * end icons and a helper text. init inflates the row layout into itself and looks up each child
 * view, then sets the start padding. It then reads optional XML attributes by index: 2 for the
 * start icon, 1 for the end icon, 3 for the label and 0 for the helper text. Each one is applied
 * only when present. In the setters, null leaves the text and content descriptions unchanged,
 * while a null end icon or a null or blank helper text hides that view.
 */
package com.belronex.passengerapp.presentation.profile.presentation.userprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.di3.AttrIds
import com.sixfiveninetaxis.passengerapp.R

class UserProfileItemView(
  context: Context,
  attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet, 0) {

  val labelView: TextView
  val textView: TextView
  val iconStartView: ImageView
  val iconEndView: ImageView
  val helperTextView: TextView

  fun setProfileHelperText(helperText: String?) =
    setHelperTextOrHide(helperText)

  /**
   * A null resource keeps the current image, and unlike the end icon this never changes
   * visibility; the ?: Unit gives both branches the type Unit.
   */
  private fun setProfileIconStart(@DrawableRes iconStartResource: Int?) =
    iconStartResource?.let { drawableRes ->
      with(iconStartView) {
        setImageDrawable(context.getDrawable(drawableRes))
      }
    } ?: Unit

  /**
   * For example, null sets GONE but leaves the old drawable in place, while a resource replaces
   * the drawable and sets VISIBLE.
   */
  fun setProfileIconEnd(@DrawableRes iconEndResource: Int?) =
    with(iconEndView) {
      if (iconEndResource == null) {
        visibility = View.GONE
      } else {
        setImageDrawable(context.getDrawable(iconEndResource))
        visibility = View.VISIBLE
      }
    }

  /**
   * Null is ignored, but an empty string does replace the current text.
   */
  fun setProfileText(text: String?) {
    text?.let {
      textView.text = text
    }
  }

  fun setProfileTextContentDescription(description: String?) {
    description?.let {
      textView.contentDescription = it
    }
  }

  fun setProfileIconEndContentDescription(description: String?) {
    description?.let {
      iconEndView.contentDescription = it
    }
  }

  // Blank or missing helper text hides the view; the previous text is kept in that case
  private fun setHelperTextOrHide(helperText: String?) =
    with(helperTextView) {
      // For example, "   " gives GONE with the old text kept, while "Required" sets the text and
      // makes the view VISIBLE.
      visibility = helperText?.let {
        if (it.isNotBlank()) {
          text = it
          View.VISIBLE
        } else {
          View.GONE
        }
      } ?: View.GONE
    }

  init {

    inflate(context, R.layout.view_user_profile_item, this)

    // The lookups run after inflate has added the children, and each !! throws
    // NullPointerException if the layout lacks that id.
    labelView = findViewById<TextView>(R.id.view_user_profile_item_label)!!
    textView = findViewById<TextView>(R.id.view_user_profile_item_text)!!
    iconStartView = findViewById<ImageView>(R.id.view_user_profile_item_icon_start)!!
    iconEndView = findViewById<ImageView>(R.id.view_user_profile_item_icon_end)!!
    helperTextView = findViewById<TextView>(R.id.fragment_user_profile_email_rationale_text)!!

    // XML padding has already been applied by the View constructor, so this overwrites it, leaving
    // only the left padding and setting the other three sides to 0.
    setPadding(resources.getDimensionPixelSize(R.dimen.profile_item_padding), 0, 0, 0)

    // With a null attributeSet nothing is read, and the children keep their layout defaults.
    attributeSet?.let {
      context.obtainStyledAttributes(attributeSet, AttrIds.multiStyleableIds)
    }?.also { typedArray ->
      try {
        // getResourceId returns the -1 default when the attribute is absent or is not a resource
        // reference, so -1 means "not set".
        typedArray.getResourceId(2, -1).takeIf {
          it != -1
        }?.let(this::setProfileIconStart)
        typedArray.getResourceId(1, -1).takeIf {
          it != -1
        }?.let(this::setProfileIconEnd)
        typedArray.getResourceId(3, -1).takeIf {
          it != -1
        }?.also {
          // Setting the CharSequence directly keeps any styling spans in the label resource.
          val resource = resources.getText(it)
          labelView.text = resource
        }
        typedArray.getResourceId(0, -1).takeIf {
          it != -1
        }?.let {
          // Converting to String drops styling, and a blank string resource hides the helper view.
          setHelperTextOrHide(resources.getText(it).toString())
        }
      } finally {
        // The finally block recycles the TypedArray even if a lookup throws
        // Resources.NotFoundException.
        typedArray.recycle()
      }
    }
  }
}
