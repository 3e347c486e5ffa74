package com.ralrarex.approovsdk;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This class is responsible for thread mgmt and execution of asynchronous token fetching.  The
 * token fetch requests are executed sequentially on a background thread.  The callbacks are
 * executed on a separate thread pool.
 */
class FetchDispatcher {
    private ErrorReporter eventLogger; // Used to log events by code.
    private DebugLogger debugLogger; // Used to log debugging information.
    private SdkState sdkState; // Used to guide the token Fetch.

    private Approov approov;
    private ThreadPoolExecutor queueExecutor; // Used for queuing the token fetch requests.
    private ExecutorService callbackExecutor; // The executor used to notify the callback of the token result.
    private ExecutorService fetchExecutor;    // The executor used to run the submitted fetch callables.
    /**
     * Caps concurrent callbacks at five. Any further callbacks wait in the pool's queue.
     */
    private int callbackPoolSize = 5;        // Number of threads in the callback thread pool.
    private int retryDelayMillis = 500;      // Time to sleep after a fetch times out.

    /**
     * Construct a dispatcher and it's associated thread executors needed to queue fetch requests and
     * execute them in the correct sequence as well as providing a thread for the
     * TokenFetchCallback callback to be executed on.
     */
    public FetchDispatcher(ErrorReporter eventLogger, SdkState sdkState, DebugLogger debugLogger) {
        this.approov = new Approov();
        this.eventLogger = eventLogger;
        this.sdkState = sdkState;
        this.debugLogger = debugLogger;

        // Create a thread pool of size 1 so that only a single fetchToken request is executed at a time.
        // Use the NamedThreadFactory class to set informative thread names and a high priority.
        queueExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("Approov-Fetch-Queue-Executor"), new ThreadPoolExecutor.AbortPolicy());
        // This is kept apart from the queue executor. Code running on the queue thread can then
        // call submitWithTimeout without waiting on its own thread.
        fetchExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Approov-Fetch-Executor"));
        callbackExecutor = Executors.newFixedThreadPool(callbackPoolSize, new NamedThreadFactory("Approov-Callback"));
    }

    /**
     * Named thread factory used when creating threads in executors.
     */
    public class NamedThreadFactory implements ThreadFactory {
        private String threadName; // The name that will be attached to all the threads produced by the factory.

        public NamedThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every thread from one factory gets the same name, so threads can only be told apart
            // by pool.
            Thread newThread = new Thread(r, this.threadName);
            // Priority 9: one step below the maximum, and above the default of 5.
            newThread.setPriority(Thread.MAX_PRIORITY - 1);

            return newThread;
        }
    }

    /**
     * Submits a request to the dispatcher execution queue which will inititaite the request to
     * fetch or renew a token.
     */
    public void enqueueFetch(FetchTask fetchTask) {
        try {
            queueExecutor.submit(fetchTask);
        } catch (Exception e) {
            eventLogger.logEvent(1037, e.toString());

            // In the unlikely case of a queue submission exception, return a notification to the callback.
            boolean updated = sdkState.getUpdateStatus() == SdkState.UpdateStatus.Updated;

            // Still delivers exactly one result to the callback when queuing fails. The proceed
            // argument is true only when the SDK state reports Updated.
            Approov.TokenFetchResult nis = approov.doFetchToken(Approov.TokenFetchStatus.NO_APPROOV_SERVICE,
                    "", null, updated, sdkState.shouldAttestAsync());

            notifyCallback(nis, fetchTask.getCallback());
        }
    }

    /**
     * Submits a callback to the dispatcher callback thread pool.
     */
    public void notifyCallback(Approov.TokenFetchResult result, Approov.TokenFetchCallback callback) {
        callbackExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions from application callbacks are caught here and logged with their
                    // stack trace. Otherwise they would be kept silently in the unread Future.
                    callback.approovCallback(result);
                } catch (Exception exception) {
                    eventLogger.logEvent(1026, exception.toString());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    PrintStream ps = new PrintStream(baos);
                    exception.printStackTrace(ps);
                    String summary = baos.toString();
                    debugLogger.log("Approov.TokenFetchCallback exception: " + exception.toString() + " " + summary);
                }
            }
        });
    }

    /**
     * Passes the dependent objects to the dispatcher after initialisation to decouple the dispatcher
     * creation and the SDK initialisation events.
     */
    public void updateDependencies(SdkState sdkState, DebugLogger debugLogger) {
        // Replaces the objects given to the constructor. Later fetches and logs use these.
        this.sdkState = sdkState;
        this.debugLogger = debugLogger;
    }

    /**
     * Attempts the token fetch with the supplied status, secret and renewal requirements.
     *
     * @param status the status describing how the token fetch is being initiated.
     * @param secret the Approov secret used to generate the authentication token.
     * @param proceed a boolean should be passed as {@code true} if the Approov SDK should be instructed
     * to attempt renewal without waiting in the failover case.
     * @param shouldAttestAsync a boolean that will be passed as {@code true} if asynchronous
     * network attestation should be enabled for the token being fetched.
     * @return a populated result with the Approov token or failure information.
     */
    public Approov.TokenFetchResult fetchToken(Approov.TokenFetchStatus status, String url,
                                               String secret, boolean proceed, boolean shouldAttestAsync) {

        return approov.doFetchToken(status, url, secret, proceed, shouldAttestAsync);
    }

    /**
     * Passes a token fetch with bind request to the underlying token fetch implementation.
     */
    public Approov.TokenFetchResult fetchTokenWithBinding(String status, String url, String bindingHeader,
                                                          String secret, boolean proceed, boolean shouldAttestAsync,
                                                          byte[] nonce) {

        return approov.doFetchTokenWithBinding(status, url, bindingHeader, secret, proceed, shouldAttestAsync, nonce);
    }

    /**
     * Executes the supplied {@code callable} on the dispatcher's executor waiting the specified
     * {@code timoutAt}.  In the case of an exception or timeout state, it creates a suitable
     * {@code FetchOutcome} to return to the method callee.
     */
    public FetchOutcome submitWithTimeout(long timoutAt, Callable<FetchOutcome> callable) {

        FetchOutcome fetchOutcome;

        Future<FetchOutcome> callableTask = fetchExecutor.submit(callable);

        // This default is what gets returned on timeout or interrupt. Only a completed callable or
        // an ExecutionException replaces it.
        fetchOutcome = new FetchOutcome(Approov.TokenFetchStatus.POOR_NETWORK, null);


        try {
            fetchOutcome = callableTask.get(timoutAt, TimeUnit.MILLISECONDS);
        } catch (ExecutionException ee) {
            fetchOutcome = new FetchOutcome(Approov.TokenFetchStatus.INTERNAL_ERROR, null);

            // cancel(true) interrupts the callable if it is still running. Whether the cancel took
            // effect is logged alongside the summary.
            boolean cancelResult = callableTask.cancel(true);
            eventLogger.logEvent(1028, cancelResult + ", " + summarizeException(ee));

            debugLogger.log("InternalError:" + summarizeException(ee));

        } catch (InterruptedException ie) {
            boolean cancelResult = callableTask.cancel(true);
            eventLogger.logEvent(1038, cancelResult + ", " + ie.toString());

        } catch (TimeoutException te) {
            boolean cancelResult = callableTask.cancel(true);
            eventLogger.logEvent(1039, cancelResult + ", " + te.toString());

            // Pause briefly before returning the timed out result.
            try {
                // Delays the caller by retryDelayMillis (500 ms) before the POOR_NETWORK result is
                // returned.
                Thread.sleep(retryDelayMillis);
            } catch (InterruptedException ie) {
                // We don't care if the sleep fails, a new fetch may fail as a result.
            }

        }
        return fetchOutcome;
    }

    /**
     * Generates a shorter exception report for submission to be dispatched as stats information.  Keeps
     * only the stack trace lines from this SDK, with tabs removed and joined by commas.
     *
     * @param e an exception generated by the application.
     * @return a shortened exception report.
     */
    private String summarizeException(Throwable e) {
        // Caps the leading exception text at 80 characters. The cause is preferred over the
        // wrapper when there is one.
        final int EXCEPTION_LENGTH = 80;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        e.printStackTrace(ps);
        String summary = baos.toString();

        StringBuffer exceptionReport = new StringBuffer();
        String exception = e.toString();
        if (e.getCause() != null) {
            exception = e.getCause().toString();
        }

        int length = exception.length();
        // For example, a 120-character exception string keeps only characters 0 to 79.
        exceptionReport.append(exception.substring(0, (length > EXCEPTION_LENGTH)? EXCEPTION_LENGTH : length));

        BufferedReader bufReader = new BufferedReader(new StringReader(summary));
        String line = "";

        boolean readingReport = true;
        while(readingReport) {
            try {
                line = bufReader.readLine();
            } catch (IOException ioe) {
                // Record the failure and stop reading.
                eventLogger.logEventCode(1107);
                // A read failure is treated like the end of the trace, which ends the loop.
                line = null;
            }

            if (line != null) {
                // Only frames from this SDK are kept. A frame "\tat
                // com.ralrarex.approovsdk.X.y(X.java:10)" is appended as ",X.y(X.java:10)".
                if (line.contains("com.ralrarex.approovsdk")) {
                    exceptionReport.append("," + line.replace("at com.ralrarex.approovsdk.", "").replace("\t", ""));
                }
            } else {
                readingReport = false;
            }
        }

        return exceptionReport.toString();
    }
}
