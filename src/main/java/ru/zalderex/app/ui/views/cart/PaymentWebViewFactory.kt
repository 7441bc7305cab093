/*
 * Creates the payment WebView from a Context. Each call builds a fresh view with a default client
 * and JavaScript turned on, then starts loading the stored url right away.
 */
package ru.zalderex.app.ui.views.cart

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

internal class PaymentWebViewFactory(
    private val url: String
) : (Context) -> WebView {
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Context): WebView {
        val view = WebView(context)
        val pageUrl = url
        // Setting a plain WebViewClient keeps link navigation inside this view.
        view.webViewClient = WebViewClient()
        view.settings.javaScriptEnabled = true
        view.loadUrl(pageUrl)
        return view
    }
}
