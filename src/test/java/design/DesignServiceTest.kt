package design

import app.design.util2.DesignConfig
import com.galvavik.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DesignServiceTest {

    /** The application starts the design layer; its string lookups then read the app's resources. */
    @Test
    fun initHandsTheContextToStringLookupsAndTheLogToTheService() {
        val app = RuntimeEnvironment.getApplication()
        val logged = mutableListOf<String>()
        DesignService.init(app, object : DesignLogService {
            override fun log(message: String) {
                logged += message
            }
        })

        assertEquals(app.getString(R.string.app_name), R.string.app_name.getString())

        DesignConfig.getLogCallback()!!.log("measure", IllegalStateException("x"))
        assertEquals(listOf("measure: java.lang.IllegalStateException: x"), logged)
    }
}
