/*
 * Shows web content in a WebView inside a data-bound layout. The view model supplies the URL
 * through urlLiveData, is told when each page finishes, and is started by load once the view
 * exists. Back presses walk the WebView's history before asking the view model to dismiss.
 */
package com.belronex.passengerapp.presentation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.di3.ClickListener
import app.di3.ViewModelObserver
import bindings.FragmentWebBinding
import com.sixfiveninetaxis.passengerapp.R
import webview.WebBaseFragment
import app.web.WebViewModel

class WebFragment : WebBaseFragment<WebViewModel>(WebViewModel::class.java) {

    lateinit var binding: FragmentWebBinding

    override fun handlesBackPress() = true

    /**
     * Back steps through the page history first, and dismissal is requested only when no history
     * is left.
     */
    override fun onBackPressed() = when {
        binding.webView.canGoBack() -> binding.webView.goBack()
        else -> viewModel.onDismissRequested()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Registered before load runs in onViewCreated, so the first URL the view model publishes
        // is observed.
        viewModel.urlLiveData.observe(viewLifecycleOwner, ViewModelObserver(this))
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Fires after each page load, not just the first.
                viewModel.pageLoaded(0)
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.toolbar.setNavigationOnClickListener(ClickListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.load()
    }
}
