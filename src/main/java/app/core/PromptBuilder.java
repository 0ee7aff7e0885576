/*
 * Holds the texts for a prompt and checks them in build, which returns a separate instance
 * carrying the same four values.
 */
package app.core;

import android.os.Build;
import android.text.TextUtils;

public final class PromptBuilder {
   public String mDescription;
   public String mNegativeText;
   public boolean mNoSubtypeGeneration;
   public String mTitle;

   /**
    * Starts with no texts and mNoSubtypeGeneration true, so build fails until both title and
    * negative text are set.
    */
   public PromptBuilder() {
      this.mTitle = null;
      this.mDescription = null;
      this.mNegativeText = null;
      this.mNoSubtypeGeneration = true;
   }

   // Validates the required fields and returns a copy holding the same values.
   public PromptBuilder build() {
      // Checks run in order: the title, then the combination check for 0, then the negative text.
      // The first failure throws IllegalArgumentException, and a null text counts as empty.
      if (!TextUtils.isEmpty((CharSequence)this.mTitle)) {
         if (!OffsetValue.isSupportedCombination(0)) {
            String combination = String.valueOf(0);
            StringBuilder builder = new StringBuilder();
            builder.append("Authenticator combination is unsupported on API ");
            builder.append(Build.VERSION.SDK_INT);
            builder.append(": ");
            builder.append(combination);
            throw new IllegalArgumentException(builder.toString());
         } else if (TextUtils.isEmpty((CharSequence)this.mNegativeText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
         } else {
            TextUtils.isEmpty((CharSequence)this.mNegativeText);
            PromptBuilder prompt = new PromptBuilder(0);
            prompt.mTitle = this.mTitle;
            prompt.mDescription = this.mDescription;
            prompt.mNegativeText = this.mNegativeText;
            prompt.mNoSubtypeGeneration = this.mNoSubtypeGeneration;
            return prompt;
         }
      } else {
         throw new IllegalArgumentException("Title must be set and non-empty.");
      }
   }

   /**
    * Leaves fields at Java defaults; build fills all four right after.
    */
   public PromptBuilder(int ignored) {
   }
}
