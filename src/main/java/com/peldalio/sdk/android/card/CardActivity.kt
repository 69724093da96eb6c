/*
 * Hosts the card flow. It reads a card intent id and a result type from its launching intent,
 * stores them in CardActivityViewModel, and adds CardFragment to the fragment container. On back,
 * it returns RESULT_OK carrying the recorded card status, or Cancelled if none was recorded, and
 * finishes.
 */
package com.peldalio.sdk.android.card

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.peldalio.sdk.android.R
import com.peldalio.sdk.android.ResultType
import com.peldalio.sdk.android.base.BindingActivity
import com.peldalio.sdk.android.databinding.ActivityPeldalioBinding
import com.peldalio.sdk.android.extensions.addFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardActivity : BindingActivity<ActivityPeldalioBinding>() {

    companion object {

        const val CARD_INTENT_ID = "CARD_INTENT_ID"
        const val RESULT_TYPE = "RESULT_TYPE"
        const val RESULT = "RESULT"

        fun start(cardIntentId: String, resultType: ResultType, launcher: ActivityResultLauncher<Pair<String, ResultType>>) {
            launcher.launch(Pair(cardIntentId, resultType))
        }
    }

    override val viewModel: CardActivityViewModel by viewModel()

    private fun setResult() {
        // A null status means the fragment never reported one, for example when back is pressed
        // before the page answers.
        val status: CardStatus = viewModel.cardStatus ?: CardStatus.Cancelled
        val data = Intent().apply {
            putExtra(RESULT, status)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Does not call super, so back always ends the activity with a result instead of popping
     * fragments.
     */
    override fun onBackPressed() {
        setResult()
    }

    override fun createViewBinding() = ActivityPeldalioBinding.inflate(layoutInflater)

    override fun onViewBound(binding: ActivityPeldalioBinding) {
        val cardIntentId = intent.extras?.getString(CARD_INTENT_ID)
        // A missing extra, or one that is not a ResultType, falls back to
        // RESULT_SCREEN_WITH_CALLBACK.
        val resultType =
            (intent.extras?.getSerializable(RESULT_TYPE) as? ResultType) ?: ResultType.RESULT_SCREEN_WITH_CALLBACK
        // A null or empty id throws IllegalArgumentException after the content view is already
        // set.
        require(!(cardIntentId.isNullOrEmpty())) { "Card Intent Id is required to start the card flow" }
        viewModel.cardIntentId = cardIntentId
        viewModel.resultType = resultType
        addFragment(
            CardFragment(),
            R.id.fragment_container
        )
    }
}
