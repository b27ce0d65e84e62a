/*
 * Spring MVC interceptor that records the client address of the current request in a thread-local,
 * so code on the same thread can read it through the static getRemoteIP. preHandle stores the
 * address before the handler runs, and afterCompletion removes it, so a pooled thread does not
 * expose an earlier request's address.
 */
package ec.com.cognoware.common.interceptor;

import ec.com.cognoware.common.util.CommonConstantsApp;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.lang.NonNull;
import org.springframework.web.servlet.HandlerInterceptor;

public class IPInterceptor implements HandlerInterceptor {
    private static final ThreadLocal<String> REMOTE_IP = new ThreadLocal<>();

    /**
     * Returns null on threads that are not inside a request passing through this interceptor, and
     * after afterCompletion has run.
     */
    public static String getRemoteIP() {
        return REMOTE_IP.get();

    }

    @Override
    public boolean preHandle(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
                             @NonNull Object handler) throws Exception {
        String ipAddress = getIPAddress(request);
        REMOTE_IP.set(ipAddress);
        return HandlerInterceptor.super.preHandle(request, response, handler);
    }

    private String getIPAddress(HttpServletRequest request) {
        // The client's own X-Forwarded-For is not trusted: behind a proxy, the container sets the
        // remote address from it only for trusted proxies (server.forward-headers-strategy=native).
        String remoteAddress = request.getRemoteAddr();
        // Addresses longer than MAX_IP_LENGTH (39) are cut, e.g. a 45-character string keeps only
        // its first 39 characters.
        return remoteAddress.length() > CommonConstantsApp.MAX_IP_LENGTH ?
                remoteAddress.substring(0, CommonConstantsApp.MAX_IP_LENGTH) : remoteAddress;
    }

    @Override
    public void afterCompletion(@NonNull HttpServletRequest request, @NonNull HttpServletResponse response,
                                @NonNull Object handler, Exception ex) throws Exception {
        REMOTE_IP.remove();
        HandlerInterceptor.super.afterCompletion(request, response, handler, ex);
    }
}
