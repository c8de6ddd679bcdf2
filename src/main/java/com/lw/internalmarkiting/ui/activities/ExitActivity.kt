/*
 * Exit prompt with three buttons, all sent through one onClick that switches on the view id. Rate
 * leaves the screen open, Cancel closes it without setting a result, and Exit returns RESULT_OK.
 */
package com.lw.internalmarkiting.ui.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.lw.internalmarkiting.R
import com.lw.internalmarkiting.utils.StringUtils

class ExitActivity : BaseActivity(), View.OnClickListener {

  override fun onCreate(savedInstance: Bundle?) {
    super.onCreate(savedInstance)
    setContentView(R.layout.activity_exit)
    findViewById<Button>(R.id.buttonRate).setOnClickListener(this)
    findViewById<Button>(R.id.buttonCancel).setOnClickListener(this)
    findViewById<Button>(R.id.buttonExit).setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.buttonRate -> StringUtils.rateApp(activity)
      // No result is set, so the caller receives the default RESULT_CANCELED.
      R.id.buttonCancel -> finish()
      R.id.buttonExit -> {
        // RESULT_OK lets the caller tell Exit apart from Cancel.
        setResult(Activity.RESULT_OK)
        finish()
      }
    }
  }

  companion object
}
