/*
 * Runs RouteChangeAction against a local JDK HttpServer to check how route probes are judged.
 * setUp starts the server on a free port, where /ok answers 204 and /broken answers 503, and
 * tearDown stops it. run diagnoses the given routes in a fresh DiagnosisContext and returns the
 * action's result together with that context. A 204 route counts as unchanged with one successful
 * probe, while a 503 or a port with nothing listening marks the route changed and records each
 * probe as failed.
 */
package libx.apm.prirerex.core.action

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import libx.apm.prirerex.core.DiagnosisContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prirerex.data.PrireRexRoute

@RunWith(RobolectricTestRunner::class)
class RouteChangeActionTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back later through server.address.port; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // A response length of -1 sends no body, so each handler answers with a status alone.
            createContext("/ok") { it.sendResponseHeaders(204, -1); it.close() }
            createContext("/broken") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * The first test passes ok without a slash and expects a url ending in /ok, while the second
     * passes /broken, so the action supplies the separator when it is missing.
     */
    private fun route(host: String, path: String) = PrireRexRoute("r", "http", host, true, path)

    /**
     * runBlocking waits for the suspending diagnose to finish before the context is read.
     */
    private fun run(vararg routes: PrireRexRoute): Pair<Boolean, DiagnosisContext> {
        val context = DiagnosisContext()
        val changed = runBlocking {
            RouteChangeAction(RuntimeEnvironment.getApplication(), routes.toList()).diagnose(context)
        }
        return changed to context
    }

    @Test
    fun reachableRoutesAreUnchanged() {
        val (changed, context) = run(route("localhost:${server.address.port}", "ok"))

        assertFalse(changed)
        assertFalse(context.isRouteChanged)
        val probe = context.getHttpResults().single()
        assertEquals("http://localhost:${server.address.port}/ok", probe.url)
        assertEquals(1, probe.success)
        assertEquals(204, probe.code)
    }

    @Test
    fun serverErrorOrClosedPortMarksTheRouteChanged() {
        // Binds a socket only to learn a free port and closes it at once, so nothing is listening
        // there when the probe connects.
        val closedPort = ServerSocket(0).use { it.localPort }
        val (changed, context) = run(
            route("localhost:${server.address.port}", "/broken"),
            route("localhost:$closedPort", "/ok"),
        )

        assertTrue(changed)
        assertTrue(context.isRouteChanged)
        assertEquals(listOf(0, 0), context.getHttpResults().map { it.success })
        // Results come back in route order: the 503 is kept as its code, while the refused
        // connection, having no response, is recorded as -1.
        assertEquals(listOf(503, -1), context.getHttpResults().map { it.code })
    }
}
