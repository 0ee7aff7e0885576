/*
 * Shows a row of one-character TextInputEditText boxes inflated from pin_view and joins them into
 * a code. The view is the TextWatcher of every box: it cuts each box back to one character, moves
 * focus forward, and runs onLastDigit whenever the joined code reaches numOfDigits. A key listener
 * on each box moves focus back on delete. The box list is fixed once the constructor has built it.
 */
package it.inps.mobile.app.utils.customcomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.google.android.material.textfield.TextInputEditText;

import it.inps.mobile.app.servizi.activity.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import o.PinTransformationMethod;

@Keep
public final class INPSPinView extends LinearLayout implements TextWatcher {
    public static final int $stable = 8;
    /**
     * Called from afterTextChanged whenever the joined code length equals numOfDigits. The default
     * only returns Unit.
     */
    private Function0 onLastDigit;
    /**
     * setNumOfDigits writes only this field, so numOfDigits and the boxes keep the value set by
     * the constructor.
     */
    private int numOfDigitsAttr;
    private final int numOfDigits;
    private final ArrayList<TextInputEditText> textInputEditTextArray;
    /**
     * Holds a box's whole text just before its latest change. It is set by beforeTextChanged and
     * compared in afterTextChanged.
     */
    private String numTemp;

    public INPSPinView(Context context) {
        this(context, null, 0, 0, 0, 30, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public INPSPinView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 0, 28, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public INPSPinView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0, 0, 24, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public INPSPinView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this(context, attributeSet, defStyleAttr, defStyleRes, 0, 16, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public INPSPinView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultNumOfDigits) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        this.numOfDigitsAttr = 5;
        // The argument is only the initial capacity; the list starts empty and is filled from the
        // layout below.
        this.textInputEditTextArray = new ArrayList<>(defaultNumOfDigits);
        this.numTemp = "";
        this.onLastDigit = INPSPinView::defaultOnLastDigit;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.INPSPinView, 0, 0);
        try {
            // Reads the first attribute of the INPSPinView styleable. When that attribute is
            // absent, or attrs is null, defaultNumOfDigits is used.
            this.numOfDigitsAttr = obtainStyledAttributes.getInt(0, defaultNumOfDigits);
        } finally {
            obtainStyledAttributes.recycle();
        }
        this.numOfDigits = this.numOfDigitsAttr;
        LayoutInflater.from(context).inflate(R.layout.pin_view, (ViewGroup) this, true);
        View findViewById = findViewById(R.id.codeLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        LinearLayout linearLayout = (LinearLayout) findViewById;
        // Only a count of exactly 5 removes a child, the one at position 5. For any other count
        // every child stays, so the number of boxes follows the layout.
        if (this.numOfDigits == 5) {
            linearLayout.removeViewAt(5);
        }
        int childCount = linearLayout.getChildCount();
        int childIndex = 0;
        while (childIndex < childCount) {
            View childAt = linearLayout.getChildAt(childIndex);
            Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
            // List positions match child positions only while every child is a TextInputEditText,
            // because both the add and the get calls use childIndex.
            if (childAt instanceof TextInputEditText) {
                this.textInputEditTextArray.add(childIndex, (TextInputEditText) childAt);
                this.textInputEditTextArray.get(childIndex).addTextChangedListener(this);
                this.textInputEditTextArray.get(childIndex).setTransformationMethod(PinTransformationMethod.INSTANCE);
            }
            final int index = childIndex;
            this.textInputEditTextArray.get(childIndex).setOnKeyListener((view, keyCode, keyEvent) -> handleCodeKey(index, this, view, keyCode, keyEvent));
            childIndex++;
        }
        this.textInputEditTextArray.get(0).requestFocus();
    }

    // Bits of the mask select the default value for each optional argument
    public INPSPinView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultNumOfDigits, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls attrs, bits 4 and 8 zero the two style arguments, and bit 16 selects five
        // digits. For example, mask 30 applies all four defaults.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes, (mask & 16) != 0 ? 5 : defaultNumOfDigits);
    }

    /**
     * On a delete key-down in any box after the first, focus moves to the previous box with the
     * cursor at its end. Returning false leaves the event unconsumed, so normal key handling still
     * runs.
     */
    private static final boolean handleCodeKey(int index, INPSPinView pinView, View view, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(pinView, "this$0");
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && index != 0) {
            pinView.textInputEditTextArray.get(index - 1).requestFocus();
            pinView.textInputEditTextArray.get(index - 1).setSelection(pinView.textInputEditTextArray.get(index - 1).length());
        }
        return false;
    }

    /**
     * The default listener only returns Unit; setOnLastDigitListener replaces it.
     */
    public static Unit defaultOnLastDigit() {
        return defaultLastDigitCallback();
    }

    private static final Unit defaultLastDigitCallback() {
        return Unit.INSTANCE;
    }

    private final void enableCodeEditTexts(boolean enabled) {
        int size = this.textInputEditTextArray.size();
        for (int i = 0; i < size; i++) {
            this.textInputEditTextArray.get(i).setEnabled(enabled);
        }
    }

    private final void initCodeEditTexts() {
        int size = this.textInputEditTextArray.size();
        for (int i = 0; i < size; i++) {
            this.textInputEditTextArray.get(i).setText("");
        }
        this.textInputEditTextArray.get(0).requestFocus();
    }

    /**
     * Any non-empty code disables every box; an empty code leaves the boxes as they are.
     */
    private final void verifyCode(String code) {
        if (code.length() > 0) {
            enableCodeEditTexts(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        if (getCode().length() == this.numOfDigits) {
            // This check runs before the box is handled, so it fires again on any later edit while
            // the code stays full, including the setText calls below.
            this.onLastDigit.invoke();
        }
        // Lists positions 0 to size-1, which are walked to find the box whose Editable is the one
        // that changed. The match is by reference.
        ArrayList<Integer> arrayList = new ArrayList();
        int size = this.textInputEditTextArray.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(Integer.valueOf(i));
        }
        for (Integer num : arrayList) {
            int intValue = num.intValue();
            if (editable == this.textInputEditTextArray.get(intValue).getEditableText()) {
                if (StringsKt.isBlank(editable)) {
                    return;
                }
                if (editable.length() >= 2) {
                    String substring = editable.toString().substring(editable.length() - 1, editable.length());
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    if (Intrinsics.areEqual(substring, this.numTemp)) {
                        TextInputEditText textInputEditText = this.textInputEditTextArray.get(intValue);
                        String substring2 = editable.toString().substring(0, editable.length() - 1);
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                        textInputEditText.setText(substring2);
                    } else {
                        this.textInputEditTextArray.get(intValue).setText(substring);
                    }
                } else if (num.intValue() != this.textInputEditTextArray.size() - 1) {
                    this.textInputEditTextArray.get(intValue + 1).requestFocus();
                    this.textInputEditTextArray.get(intValue + 1).setSelection(this.textInputEditTextArray.get(intValue + 1).length());
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.numTemp = String.valueOf(s);
    }

    /**
     * Trims each box's text and joins the results in box order, so empty boxes add nothing: boxes
     * "1", " 2", "" and "3" give "123".
     */
    public final String getCode() {
        String code = "";
        int size = this.textInputEditTextArray.size();
        for (int i = 0; i < size; i++) {
            String text = String.valueOf(this.textInputEditTextArray.get(i).getText());
            // Trim whitespace from both ends of the digit
            int length = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= length) {
                // A character counts as blank when its code is 32 or below. Leading blanks move
                // start forward; after that, trailing blanks move length back.
                boolean blank = Intrinsics.compare(text.charAt(startFound ? length : start), 32) <= 0;
                if (startFound) {
                    if (!blank) {
                        break;
                    }
                    length--;
                } else if (blank) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // An all-blank text leaves start one past length, so the box adds an empty string.
            code = code.concat(text.subSequence(start, length + 1).toString());
        }
        return code;
    }

    public final int getNumOfDigits() {
        return this.numOfDigits;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This writes one character per box, so code needs at least as many characters as there are
     * boxes or charAt throws. Each setText also fires afterTextChanged.
     */
    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        int size = this.textInputEditTextArray.size();
        for (int i = 0; i < size; i++) {
            // Characters past the number of boxes are ignored. Because each write fires
            // afterTextChanged, onLastDigit can run during this loop.
            this.textInputEditTextArray.get(i).setText(String.valueOf(code.charAt(i)));
        }
    }

    public final void setNumOfDigits(int numOfDigits) {
        // Stores the value and requests a redraw and layout; the boxes and numOfDigits stay as
        // they were.
        this.numOfDigitsAttr = numOfDigits;
        invalidate();
        forceLayout();
        requestLayout();
    }

    public final void setOnLastDigitListener(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.onLastDigit = block;
    }
}
