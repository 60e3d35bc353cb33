package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourceBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The config roots the startup tasks read, filled by {@link #readConfig()} from the configuration
 * of the application: application.properties, overridden by the environment and system properties.
 */
public class Config {
    /**
     * The fields are volatile because readConfig replaces them at static init and again in
     * doStart, and other threads read them.
     */
    public static volatile OidcConfig OidcConfig;
    public static volatile TlsConfig TlsConfig;
    public static volatile HttpConfiguration HttpConfiguration;
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile VertxConfiguration VertxConfiguration;
    public static volatile LiveReloadConfig LiveReloadConfig;
    public static volatile LogConfig LogConfig;
    public static volatile LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static volatile DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static volatile DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static volatile DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;

    static {
        // The instantiator fills only groups whose class name ends in Config or Configuration; the
        // OIDC tenant's groups (its credentials, tls, proxy, token...) are named otherwise.
        try {
            Field suffixes = ConfigInstantiator.class.getDeclaredField("SUPPORTED_CLASS_NAME_SUFFIXES");
            suffixes.setAccessible(true);
            // Every class name ends with the empty string, so every group class qualifies. This
            // changes the library's setting for the whole JVM, and a failure here leaves Config
            // uninitialized.
            suffixes.set(null, Set.of(""));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void readConfig() {
        // The config is built and installed first because read takes it from ConfigProvider.
        // Building it on every call picks up system properties set since the previous call.
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build());
        OidcConfig = read("quarkus.oidc", new OidcConfig());
        TlsConfig = read("quarkus.tls", new TlsConfig());
        HttpConfiguration = read("quarkus.http", new HttpConfiguration());
        // Two roots share "quarkus.http"; each fills only its own fields from it.
        HttpBuildTimeConfig = read("quarkus.http", new HttpBuildTimeConfig());
        OpenApiRuntimeConfig = read("quarkus.smallrye-openapi", new OpenApiRuntimeConfig());
        ShutdownConfig = read("quarkus.shutdown", new ShutdownConfig());
        ThreadPoolConfig = read("quarkus.thread-pool", new ThreadPoolConfig());
        VertxConfiguration = read("quarkus.vertx", new VertxConfiguration());
        LiveReloadConfig = read("quarkus.live-reload", new LiveReloadConfig());
        LogConfig = read("quarkus.log", new LogConfig());
        LogBuildTimeConfig = read("quarkus.log", new LogBuildTimeConfig());
        ConsoleRuntimeConfig = read("quarkus.console", new ConsoleRuntimeConfig());
        // The root's deprecated url and driver fields are no config items, which the instantiator
        // cannot fill, so only the default data source is read; no named one is configured.
        DataSourcesBuildTimeConfig = new DataSourcesBuildTimeConfig();
        DataSourcesBuildTimeConfig.defaultDataSource = read("quarkus.datasource", new DataSourceBuildTimeConfig());
        // This is an empty map rather than null, so no named data source is seen.
        DataSourcesBuildTimeConfig.namedDataSources = new HashMap<>();
        // Three more roots share "quarkus.datasource" with the default data source.
        DataSourcesRuntimeConfig = read("quarkus.datasource", new DataSourcesRuntimeConfig());
        DataSourcesJdbcBuildTimeConfig = read("quarkus.datasource", new DataSourcesJdbcBuildTimeConfig());
        DataSourcesJdbcRuntimeConfig = read("quarkus.datasource", new DataSourcesJdbcRuntimeConfig());
    }

    /**
     * Fills the root under its prefix; a group named {@code <<parent>>} (such as the OIDC default
     * tenant) takes its properties, its inherited ones too, from the root's own prefix, not from one
     * named after the field.
     */
    private static <T> T read(String prefix, T root) {
        try {
            SmallRyeConfig config = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
            List<String> names = new ArrayList<>();
            // Only quarkus.* names are offered, and every prefix read here lies under quarkus.
            for (String name : config.getPropertyNames()) {
                if (name.startsWith("quarkus.")) {
                    names.add(name);
                }
            }
            // The signature must match exactly. A missing method becomes NoSuchMethodException,
            // which is reported below with the prefix.
            Method handleObject = ConfigInstantiator.class.getDeclaredMethod("handleObject", String.class,
                    Object.class, SmallRyeConfig.class, List.class);
            handleObject.setAccessible(true);
            // Exceptions thrown inside arrive wrapped in InvocationTargetException, a
            // ReflectiveOperationException, so they end up in the IllegalStateException below.
            handleObject.invoke(null, prefix, root, config, names);
            // getFields returns only public fields, inherited ones included; all other groups stay
            // as handleObject left them.
            for (Field field : root.getClass().getFields()) {
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                if (item != null && item.name().equals(ConfigItem.PARENT) && field.getType().isAnnotationPresent(ConfigGroup.class)) {
                    Object group = field.get(root);
                    // For example, quarkus.oidc.token.audience fills the token group of the
                    // default tenant.
                    handleObject.invoke(null, prefix, group, config, names);
                    // The instantiator fills only the fields a class declares: those the group inherits
                    // (the OIDC tenant's server, client and connection settings) are read the same way.
                    Class<?> inherited = group.getClass().getSuperclass();
                    if (inherited != Object.class) {
                        // The superclass needs a public no-argument constructor. The recursion
                        // also handles that class's own parent groups.
                        Object common = read(prefix, inherited.getConstructor().newInstance());
                        for (Field commonField : inherited.getFields()) {
                            // Only the superclass's public fields are copied over; the fields the
                            // group declares itself keep their values.
                            commonField.set(group, commonField.get(common));
                        }
                    }
                }
            }
            return root;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to read the configuration under " + prefix, e);
        }
    }
}
