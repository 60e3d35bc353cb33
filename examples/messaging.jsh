// Starts the service in jshell, sends events into its in-memory channels and prints what comes out:
// jshell --class-path target/tracing-service.jar examples/messaging.jsh
import io.smallrye.reactive.messaging.providers.connectors.InMemoryConnector;
import java.util.concurrent.CompletableFuture;
import org.eclipse.microprofile.reactive.messaging.Message;

new Thread(() -> io.quarkus.runtime.Quarkus.run()).start();
while (io.quarkus.runtime.Application.currentApplication() == null || !io.quarkus.runtime.Application.currentApplication().isStarted()) Thread.sleep(100);
var connector = io.quarkus.arc.Arc.container().instance(InMemoryConnector.class).get();
String event(String id) { return "{\"specversion\":\"1.0\",\"id\":\"" + id + "\",\"source\":\"/example\",\"type\":\"TraceEvent\",\"data\":{}}"; }
CompletableFuture<Void> report(String what) { System.out.println(what); return CompletableFuture.completedFuture(null); }

connector.source("kogito-tracing-decision").send(event("first")).send(event("second"));
connector.source("kogito-tracing-model").send(Message.of(event("model"), () -> report("model event acknowledged")));
connector.source("trusty-explainability-result").send(Message.of(event("result"), () -> report("explainability result acknowledged")));
connector.source("kogito-tracing-decision").send(Message.of("not json", () -> report("acknowledged"), e -> report("negatively acknowledged: " + e)));
connector.source("kogito-tracing-decision").send(event("third"));
Thread.sleep(1000);
connector.<String>sink("trusty-explainability-request").received().forEach(m -> System.out.println(m.getPayload()));
io.quarkus.runtime.Quarkus.asyncExit();
/exit
