/*
 * Holds text attributes parsed from string key-value pairs and pushes them onto a RichTextView.
 * setAttribute fills the public fields and applyProperties copies them into the view, so
 * attributes set later reach the view only when applyProperties runs again.
 */
package com.lorradex.richtext;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lorradex.annotation.ConfigKeep;
import com.lorradex.util.ColorParser;
import com.lorradex.widget.BaseWidget;

/**
 * 富文本 Widget，按属性键值（text、textSize、textColor 等）配置 RichTextView。
 */
@ConfigKeep(ids = {0, 1, 396, 27})
public class RichTextComponent extends BaseWidget {

    public String text;
    public int textColor;
    public float textSize;
    public String textStyle;
    public int lines;
    // Integer.MAX_VALUE leaves the line count uncapped until a lines or maxLines attribute arrives.
    public int maxLines = Integer.MAX_VALUE;
    public String ellipsize;
    public int textAlign = 2;

    public RichTextComponent(Context c) {
        super(c);
    }

    @Override
    public View createView() {
        return createRichTextView();
    }

    public RichTextView createRichTextView() {
        RichTextView tv = new RichTextView(context);
        tv.bind(this);
        return tv;
    }

    @Override
    public void applyProperties() {
        super.applyProperties();
        ((RichTextView) view).setRichText(text);
        ((RichTextView) view).setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, textSize);
        ((RichTextView) view).setTextColor(textColor);
        ((RichTextView) view).setLines(lines);
        // Without a maxLines attribute, lines caps the count too.
        ((RichTextView) view).setMaxLines(maxLines == Integer.MAX_VALUE && lines > 0 ? lines : maxLines);
        ((RichTextView) view).setGravity(textAlign);
    }

    @Override
    public void setAttribute(String key, String value) {
        // A null or empty key stops here, before the base class sees it.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Every non-empty key goes to the base class first; keys not matched below are handled
        // only there.
        super.setAttribute(key, value);
        switch (key) {
            case "text":
                this.text = value;
                break;
            case "textSize":
                // Float.parseFloat and Integer.parseInt below throw NumberFormatException on
                // non-numeric values.
                this.textSize = Float.parseFloat(value);
                break;
            case "textColor":
                this.textColor = ColorParser.parse(value);
                break;
            case "textStyle":
                this.textStyle = value;
                break;
            case "lines":
                this.lines = Integer.parseInt(value);
                break;
            case "maxLines":
                this.maxLines = Integer.parseInt(value);
                break;
            case "ellipsize":
                this.ellipsize = value;
                break;
            case "textAlign":
                this.textAlign = parseTextAlign(value);
                break;
        }
    }

    // Maps left, right and center to Gravity constants; any other string falls back to 2, the same
    // value the textAlign field starts with.
    private int parseTextAlign(String align) {
        switch (align) {
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            case "center":
                return Gravity.CENTER;
            default:
                return 2;
        }
    }

}
