/*
 * Hosts the questions flow. onCreate inflates the layout through data binding, sets the activity
 * as lifecycle owner and attaches the view model. It then installs the root as the content view
 * and calls load.
 */
package com.belronex.passengerapp.presentation.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.questions.QuestionsFlowBaseActivity
import app.questions.QuestionsFlowViewModel
import com.belronex.passengerapp.databinding.QuestionsFlowBinding
import com.sixfiveninetaxis.passengerapp.R

class QuestionsFlowActivity : QuestionsFlowBaseActivity<QuestionsFlowViewModel>(QuestionsFlowViewModel::class.java) {

  lateinit var binding: QuestionsFlowBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Inflating with no parent and no attach means setContentView below is what actually places
    // the view.
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_questions_flow, null, false)

    binding.lifecycleOwner = this
    binding.viewModel = viewModel

    setContentView(binding.root)

    viewModel.load()
  }
}
