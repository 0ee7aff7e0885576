/*
 * Immutable value type for keyboard options: single line, capitalization, auto-correct, keyboard
 * type, IME action and hint locales. equals and toString use mapper classes to compare and label
 * the three int codes, and hashCode combines the fields with the usual multiply-by-31 scheme.
 * DEFAULT is a shared instance with empty hint locales.
 */
package app.core;

public final class ImeOptions {
    public static final ImeOptions DEFAULT;
    public final boolean autoCorrect;
    public final int capitalization;
    public final int imeAction;
    public final ImmutableLocaleList hintLocales;
    public final int keyboardType;
    public final boolean singleLine;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, ImmutableLocaleList hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ImeOptions)) {
            return false;
        }
        object = (ImeOptions)object;
        if (this.singleLine != ((ImeOptions)object).singleLine) {
            return false;
        }
        if (!CapitalizationMapper.matches(this.capitalization, ((ImeOptions)object).capitalization)) {
            return false;
        }
        if (this.autoCorrect != ((ImeOptions)object).autoCorrect) {
            return false;
        }
        if (!KeyboardTypeMapper.matches(this.keyboardType, ((ImeOptions)object).keyboardType)) {
            return false;
        }
        if (!ImeActionMapper.matches(this.imeAction, ((ImeOptions)object).imeAction)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(null, null)) {
            return false;
        }
        return RuntimeChecks.areEqual(this.hintLocales, ((ImeOptions)object).hintLocales);
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237 like Boolean.hashCode. The final factor 961 is 31 squared,
        // so two steps that add 0 follow imeAction before the hint locales' list hash is added.
        int hash = (((((this.singleLine ? 1231 : 1237) * 31 + this.capitalization) * 31
                + (this.autoCorrect ? 1231 : 1237)) * 31 + this.keyboardType) * 31 + this.imeAction) * 961;
        // hintLocales must not be null, because its list is read directly here.
        return this.hintLocales.list.hashCode() + hash;
    }

    @Override
    public final String toString() {
        boolean singleLine = this.singleLine;
        String capitalizationLabel = CapitalizationMapper.label(this.capitalization);
        boolean autoCorrect = this.autoCorrect;
        String keyboardTypeLabel = KeyboardTypeMapper.label(this.keyboardType);
        String imeActionLabel = ImeActionMapper.label(this.imeAction);
        StringBuilder stringBuilder = new StringBuilder("ImeOptions(singleLine=");
        stringBuilder.append(singleLine);
        stringBuilder.append(", capitalization=");
        stringBuilder.append(capitalizationLabel);
        stringBuilder.append(", autoCorrect=");
        stringBuilder.append(autoCorrect);
        stringBuilder.append(", keyboardType=");
        stringBuilder.append(keyboardTypeLabel);
        stringBuilder.append(", imeAction=");
        stringBuilder.append(imeActionLabel);
        stringBuilder.append(", platformImeOptions=");
        // platformImeOptions is always printed as null.
        stringBuilder.append((Object) null);
        stringBuilder.append(", hintLocales=");
        stringBuilder.append(this.hintLocales);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    static {
        // Multi-line, capitalization code 0, auto-correct on, keyboard type 1, IME action 1, no
        // hint locales.
        DEFAULT = new ImeOptions(false, 0, true, 1, 1, ImmutableLocaleList.EMPTY);
    }
}
