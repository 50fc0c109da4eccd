package com.lansabex.wallbrain.ws.client;

import com.lansabex.wallbrain.base.cmd.IRunnerExecutable;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Starts the client: args[1] is the command (see ApiRunner). Settings come from the Spring
 * Environment, e.g. -Dwallbrain.ws.baseUrl=http://127.0.0.1:18080/wallbrain-ws/api/.
 */
public final class ApiRunnerMain {
    private ApiRunnerMain() {
    }

    static int run(String[] args) {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ApiRunnerMain.class.getPackage().getName())) {
            return context.getBean(IRunnerExecutable.class).execute(args);
        }
    }

    public static void main(String[] args) {
        System.exit(run(args));
    }
}
