/*
 * Gathers VPN and proxy evidence on Android and returns it to React Native. detect looks up the
 * ConnectivityManager once and hands it to helpers that each append tag strings to one of two
 * lists. The VPN list comes from the active network's transport and from tunnel interfaces that
 * are up. The proxy list comes from the default proxy and from JVM properties. Helpers skip a null
 * manager without failing.
 */
package app.netcheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;
import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Collects VPN and proxy indicators from several independent signals and reports them to
 * React Native as a map.
 */
public abstract class VpnProxyDetector {

  // Names of tunnel network interfaces (tun/wg/pptp followed by a number).
  private static final Pattern vpnInterfacePattern =
      Pattern.compile("^(tun|wg|pptp)\\d+$");

  /**
   * Adds at most one tag. It returns silently when the manager or the active network is null.
   */
  private static void addVpnTransportIndicator(
      ConnectivityManager cm, List<String> indicators) {
    if (cm == null) return;
    Network active = cm.getActiveNetwork();
    NetworkCapabilities caps = active == null ? null : cm.getNetworkCapabilities(active);
    // TRANSPORT_VPN on the active network.
    if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
      indicators.add("transport:vpn");
    }
  }

  /**
   * An up interface such as tun0 adds "interface:tun0". Names like "tun" or "tunnel0" fail the
   * anchored pattern. A null enumeration means there are no interfaces to check.
   */
  private static void addTunnelInterfaceIndicators(List<String> indicators) {
    try {
      Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
      if (interfaces == null) return;
      for (NetworkInterface nif : Collections.list(interfaces)) {
        if (nif.isUp() && vpnInterfacePattern.matcher(nif.getName()).matches()) {
          indicators.add("interface:" + nif.getName());
        }
      }
    } catch (SocketException e) {
      // Ignored: an unobservable signal is treated as clean, not as an error.
    }
  }

  /**
   * Adds at most one tag per call. An empty PAC Uri falls through to the host check, and an empty
   * or null host adds nothing.
   */
  private static void addSystemProxyIndicators(
      ConnectivityManager cm, List<String> indicators) {
    if (cm == null) return;
    ProxyInfo proxy = cm.getDefaultProxy();
    if (proxy == null) return;
    // A PAC file takes precedence over a plain proxy host.
    Uri pacUrl = proxy.getPacFileUrl();
    if (pacUrl != null && !Uri.EMPTY.equals(pacUrl)) {
      indicators.add("proxy:pac");
    } else if (proxy.getHost() != null && !proxy.getHost().isEmpty()) {
      indicators.add("proxy:http");
    }
  }

  // JVM-wide proxy system properties.
  private static final String[] proxyPropertyKeys = new String[] {
      "http.proxyHost",
      "https.proxyHost",
      "socksProxyHost",
  };

  /**
   * Adds one tag for each property that holds a non-empty value, in array order, so up to three
   * tags.
   */
  private static void addProxyPropertyIndicators(List<String> indicators) {
    for (String key : proxyPropertyKeys) {
      String value = System.getProperty(key);
      if (value != null && !value.isEmpty()) {
        indicators.add("sysprop:" + key);
      }
    }
  }

  public static WritableMap detect(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // The lists are kept separate so each boolean reflects only its own kind of signal.
    List<String> vpnIndicators = new ArrayList<>();
    List<String> proxyIndicators = new ArrayList<>();

    addVpnTransportIndicator(cm, vpnIndicators);
    addTunnelInterfaceIndicators(vpnIndicators);
    addSystemProxyIndicators(cm, proxyIndicators);
    addProxyPropertyIndicators(proxyIndicators);

    // VPN tags always come before proxy tags in the combined array.
    WritableArray indicatorsArray = Arguments.createArray();
    for (String item : vpnIndicators) indicatorsArray.pushString(item);
    for (String item : proxyIndicators) indicatorsArray.pushString(item);

    WritableMap result = Arguments.createMap();
    result.putBoolean("vpnDetected", !vpnIndicators.isEmpty());
    result.putBoolean("proxyDetected", !proxyIndicators.isEmpty());
    result.putArray("indicators", indicatorsArray);
    return result;
  }
}
