/*
 * Lets a tester set the mcc that TestMkv stores, which GalvavikTestAppInfoActivity shows as the
 * current mcc beside the real one. setupContent adds a numeric input field, a row with the stored
 * value and one clickable row per preset. Each preset handler clears the field, writes its code
 * through TestMkv.setTestMcc and finishes the activity. exit() saves whatever is typed in the
 * field before the base exit runs, so typing a code and leaving the page stores it. The restore
 * row writes an empty string.
 */
package com.galvavik.android.test

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.ActivityTestLayoutBinding
import app.settings.TestMkv

class TestMccActivity : GalvavikBaseTestActivity() {

    /**
     * Created in addInputField and read in exit(); it stays null until setupContent has run, and
     * until then the ?. calls do nothing.
     */
    private var mccInput: EditText? = null

    private fun addInputField() {
        mccInput = EditText(this)
        // Full width and 44dp high, with 16dp margins at start and end, each converted to whole
        // pixels through ResourceUtils.dpToPx.
        val params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(44f).toInt())
                .apply {
                    marginStart = ResourceUtils.dpToPx(16f).toInt()
                    marginEnd = ResourceUtils.dpToPx(16f).toInt()
                }
        mccInput?.apply {
            setBackgroundResource(AppResourceIds.bg_test_input)
            hint = "输入你想要的mcc，返回上一页即可"
            textSize = 14f
            // setRawInputType only selects a numeric keyboard; it installs no key listener, so the
            // field itself does not reject other characters.
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            setPadding(ResourceUtils.dpToPx(16f).toInt(), 0, ResourceUtils.dpToPx(16f).toInt(), 0)
            setHintTextColor(ResourceUtils.getColor(StringIds.color_hint))
            setTextColor(ResourceUtils.getColor(StringIds.color_text))
        }
        (getBinding() as ActivityTestLayoutBinding).idTestLv.addView(mccInput, params)
    }

    /**
     * 恢复mcc
     */
    private fun restoreMcc(activity: TestMccActivity, view: View) {
        // apply returns the activity and each run executes its block right away, so the steps
        // happen in order: clear the field, store the value, finish. Clearing first means exit(),
        // if it runs as the page closes, finds an empty field and does not write typed text over
        // the value set here.
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为土耳其mcc
     */
    private fun setMccTurkey(activity: TestMccActivity, view: View) {
        // Same three steps as restoreMcc with the preset 286; the preset handlers below differ
        // only in the code they store.
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("286")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为埃及mcc
     */
    private fun setMccEgypt(activity: TestMccActivity, view: View) {
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("602")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为斐济mcc
     */
    private fun setMccFiji(activity: TestMccActivity, view: View) {
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("542")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为日本mcc
     */
    private fun setMccJapan(activity: TestMccActivity, view: View) {
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("440")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为美国mcc
     */
    private fun setMccUsa(activity: TestMccActivity, view: View) {
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("310")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为中国mcc
     */
    private fun setMccChina(activity: TestMccActivity, view: View) {
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("460")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为印度mcc
     */
    private fun setMccIndia(activity: TestMccActivity, view: View) {
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("404")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为印度mcc
     */
    private fun setMccIndia405(activity: TestMccActivity, view: View) {
        // The three India handlers store 404, 405 and 406 respectively, each behind its own row.
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("405")
        }.run {
            activity.finish()
        }
    }

    /**
     * 改为印度mcc
     */
    private fun setMccIndia406(activity: TestMccActivity, view: View) {
        activity.apply {
            mccInput?.setText("")
        }.run {
            TestMkv.setTestMcc("406")
        }.run {
            activity.finish()
        }
    }

    override fun getPageTitle(): String {
        return "测试MCC切换页面"
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // 输入框
        addInputField()

        // Read once when the content is built, so this row and the restore row's label keep the
        // value from when the page opened, even after a handler or exit() stores a new one.
        val curMcc = TestMkv.getTestMcc()
        addItemView("当前的mcc:$curMcc")

        // script names this activity so the listener lambdas can call its private handlers; the
        // handlers' activity argument must be a TestMccActivity, which is the type of this here.
        val script = this
        addItemView("还原mcc:${TestMkv.getTestMcc()}", onClickListener = { script.restoreMcc(this, it) })
        addItemView("设置为土耳其mcc:286", onClickListener = { script.setMccTurkey(this, it) })
        addItemView("设置为埃及mcc:602", onClickListener = { script.setMccEgypt(this, it) })
        addItemView("设置为斐济mcc:542", onClickListener = { script.setMccFiji(this, it) })
        addItemView("设置为日本mcc:440", onClickListener = { script.setMccJapan(this, it) })
        addItemView("设置为美国mcc:310", onClickListener = { script.setMccUsa(this, it) })
        addItemView("设置为中国mcc:460", onClickListener = { script.setMccChina(this, it) })

        addItemView("设置为印度mcc:404", onClickListener = { script.setMccIndia(this, it) })

        addItemView("设置为印度mcc:405", onClickListener = { script.setMccIndia405(this, it) })
        addItemView("设置为印度mcc:406", onClickListener = { script.setMccIndia406(this, it) })

    }

    override fun exit() {

        // Only a non-empty field is saved, so leaving with the field blank keeps the value set by
        // a preset row or stored earlier; a typed value such as 286 is stored as typed and echoed
        // in a toast.
        if (!TextUtils.isEmpty(mccInput?.text.toString())) {
            TestMkv.setTestMcc(mccInput?.text.toString())
            ToastUtil.showToast("已保存MCC:" + mccInput?.text)
        }
        // The save runs before super.exit(), so the value is written whatever the base class does
        // next.
        super.exit()
    }
}
