/*
 * bind must come before setRichText for the component's settings to apply. With no component, the
 * text gets no ellipsis and the normal style.
 */
package com.lorradex.richtext;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

/** A TextView that shows its component's text as HTML markup, ellipsized and styled as the component says. */
public class RichTextView extends TextView {
    private RichTextComponent component;

    public RichTextView(Context context) {
        super(context);
    }

    public void bind(RichTextComponent component) {
        this.component = component;
    }

    public void setRichText(String text) {
        // Null text clears the view instead of being parsed.
        setText(text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        String e = component == null ? null : component.ellipsize;
        // The name is upper-cased before TruncateAt.valueOf, so "end" gives END. An unknown name
        // throws IllegalArgumentException.
        setEllipsize(e == null ? null : TextUtils.TruncateAt.valueOf(e.toUpperCase(Locale.ROOT)));
        String style = component == null || component.textStyle == null ? "" : component.textStyle;
        // Matching is by substring and case-sensitive, so "bold italic" gives BOLD | ITALIC, which
        // equals BOLD_ITALIC.
        setTypeface(getTypeface(), (style.contains("bold") ? Typeface.BOLD : 0) | (style.contains("italic") ? Typeface.ITALIC : 0));
    }
}
