/*
 * TextWatcher that resets the EditText's hint to the input-description string whenever its text
 * becomes empty; the before and after callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import dev.brasano.twtracker.R

class HintTextWatcher(val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(editText.text)) {
            editText.setHint(R.string.input_des_hint)
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
