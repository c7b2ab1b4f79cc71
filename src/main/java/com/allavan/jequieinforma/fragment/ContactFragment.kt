/*
 * Builds the contact screen: it inflates a layout, fills a caption and three link-like text views,
 * and wires each link to open an external app. Every click first logs a content-selected event
 * under the contact screen tag with its own label, then starts an intent. The event is therefore
 * recorded before control passes to another app.
 */
package com.allavan.jequieinforma.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.enums.ScreenTag
import com.allavan.jequieinforma.util.AnalyticsHelper
import com.allavan.jequieinforma.util.FontManager
import com.allavan.jequieinforma.util.UiHelper

class ContactFragment : Fragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.tab_robotic, container, false)
        val description = view.findViewById<TextView>(R.id.tv_legenda)
        // The caption and the site link both get their text from createStyledText, using the same
        // light typeface loaded from the activity's assets. requireActivity would throw if the
        // fragment were detached, which does not happen during onCreateView.
        description.text = UiHelper.instance.createStyledText(
            "Desenvolvimento de Sites e aplicativos",
            FontManager.instance.loadTypeface(
                requireActivity().assets,
                FontManager.instance.geosansLightFont
            )
        )
        val whatsapp = view.findViewById<TextView>(R.id.tv_legenda_whatsapp)
        val ssWhatsapp = SpannableStringBuilder("73 99999-0000 (WhatsApp)")
        // A span from 0 to length underlines the whole string, with no flags. The underline is the
        // only visual sign that the text can be clicked.
        ssWhatsapp.setSpan(UnderlineSpan(), 0, ssWhatsapp.length, 0)
        whatsapp.text = ssWhatsapp
        whatsapp.setOnClickListener {
            AnalyticsHelper.companion.logContentSelected(
                requireContext(),
                ScreenTag.Contato,
                "WhatsApp Tab"
            )
            // ACTION_VIEW on an https URL lets the system choose WhatsApp or a browser to open the
            // chat with a preset number and message.
            val whatsApp = Intent(Intent.ACTION_VIEW)
            val whats =
                "https://api.whatsapp.com/send?phone=557399990000&text=Ol%C3%A1!%20Eu%20tenho%20uma%20d%C3%BAvida.%20(PN)"
            whatsApp.data = Uri.parse(whats)
            startActivity(whatsApp)
        }
        val email = view.findViewById<TextView>(R.id.robotic_tv_email)
        val ssEmail = SpannableStringBuilder("contato@empresa.example")
        ssEmail.setSpan(UnderlineSpan(), 0, ssEmail.length, 0)
        email.text = ssEmail
        email.setOnClickListener {
            AnalyticsHelper.companion.logContentSelected(requireContext(), ScreenTag.Contato, "Email Tab")
            // ACTION_SENDTO with a mailto URI only matches email apps. The subject and body extras
            // prefill the draft.
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "contato@empresa.example", null
                )
            )
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Portal News")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Escreva aqui sua dúvida.")
            // Wrapping the intent in a chooser shows the app picker on every click instead of
            // using a saved default.
            startActivity(Intent.createChooser(emailIntent, "Enviar E-mail..."))
        }
        val site = view.findViewById<TextView>(R.id.robotic_tv_site)
        val ssSite = UiHelper.instance.createStyledText(
            "www.empresa.example", FontManager.instance.loadTypeface(
                requireActivity().assets, FontManager.instance.geosansLightFont
            )
        )
        // The underline is added on top of the spans createStyledText already set, so the site
        // link keeps its typeface.
        ssSite.setSpan(UnderlineSpan(), 0, ssSite.length, 0)
        site.text = ssSite
        site.setOnClickListener {
            AnalyticsHelper.companion.logContentSelected(requireContext(), ScreenTag.Contato, "Site Tab")
            // This local shadows the outer site view and only holds the browser intent.
            val site = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.empresa.example"))
            startActivity(site)
        }
        return view
    }
}
