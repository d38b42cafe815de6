/*
 * Tests VpnProxyDetector.detect against Robolectric's ConnectivityManager and JVM proxy
 * properties. Each VPN or proxy clue it finds becomes a tag in the result's indicators array, next
 * to the vpnDetected and proxyDetected flags. Tags for the machine's own tunnel interfaces are
 * dropped before comparing. The proxy properties are cleared after every test because they are
 * JVM-wide and would carry over.
 */
package app.netcheck

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.ProxyInfo
import android.net.Uri

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class VpnProxyDetectorTest {
  private val context = RuntimeEnvironment.getApplication()
  private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  @After
  fun clearProperties() {
    listOf("http.proxyHost", "https.proxyHost", "socksProxyHost").forEach { System.clearProperty(it) }
  }

  /** The indicators, less the machine's own tunnel interfaces, which a test cannot set. */
  private fun indicators(): List<Any?> {
    val result = VpnProxyDetector.detect(context)
    return result.getArray("indicators")!!.toArrayList().filterNot { (it as String).startsWith("interface:") }
  }

  @Test
  fun detectReportsVpnTagsBeforeProxyTags() {
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildPacProxy(Uri.parse("http://proxy/pac")))
    System.setProperty("https.proxyHost", "proxy.local")
    // An empty property value is not a clue: the expected tags hold no socksProxyHost entry.
    System.setProperty("socksProxyHost", "")

    val result = VpnProxyDetector.detect(context)

    assertTrue(result.getBoolean("vpnDetected"))
    assertTrue(result.getBoolean("proxyDetected"))
    assertEquals(listOf("transport:vpn", "proxy:pac", "sysprop:https.proxyHost"), indicators())
    // This is checked on the unfiltered array too, so the VPN tag comes ahead of any interface
    // tags.
    assertEquals("transport:vpn", result.getArray("indicators")!!.getString(0))
  }

  @Test
  fun proxyIsPacOnlyWithAPacFileElseHttpWithAHost() {
    shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("proxy.local", 8080))
    assertEquals(listOf("proxy:http"), indicators())

    // An empty PAC address falls through to the host check.
    shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildPacProxy(Uri.EMPTY))
    // The expected http tag shows that the PAC-built ProxyInfo still carries a host that the check
    // accepts.
    assertEquals(listOf("proxy:http"), indicators())

    // An empty host with port 0 gives no proxy tag and leaves proxyDetected false.
    shadowOf(cm).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("", 0))
    assertEquals(emptyList<String>(), indicators())
    assertEquals(false, VpnProxyDetector.detect(context).getBoolean("proxyDetected"))
  }
}
