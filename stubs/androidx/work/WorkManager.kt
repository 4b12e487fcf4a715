// Stand-in for androidx.work, which no registry here serves: one WorkManager per application.
// Enqueued periodic work runs at once and then once each period, on a background thread; KEEP
// leaves a work already enqueued under the same name alone.
package androidx.work

import android.content.Context
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

enum class ExistingPeriodicWorkPolicy { KEEP }

class WorkerParameters

abstract class Worker(context: Context, @Suppress("UNUSED_PARAMETER") workerParams: WorkerParameters) {
    val applicationContext: Context = context.applicationContext

    abstract fun doWork(): Result

    class Result private constructor() {
        companion object {
            fun success() = Result()
            fun retry() = Result()
        }
    }
}

class PeriodicWorkRequest(val workerClass: Class<out Worker>, val repeatIntervalMillis: Long) {
    class Builder(private val workerClass: Class<out Worker>, private val repeatIntervalMillis: Long) {
        /**
         * The interval is kept as given, while the library's builder raises any interval under 15
         * minutes to 15.
         */
        fun build() = PeriodicWorkRequest(workerClass, repeatIntervalMillis)
    }
}

inline fun <reified W : Worker> PeriodicWorkRequestBuilder(repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) =
    PeriodicWorkRequest.Builder(W::class.java, repeatIntervalTimeUnit.toMillis(repeatInterval))

class WorkManager private constructor(private val context: Context) {
    // Kept only in memory, while the library stores enqueued work across restarts.
    private val enqueued = mutableSetOf<String>()
    private val executor = Executors.newSingleThreadScheduledExecutor { task ->
        Thread(task, "WorkManager").apply { isDaemon = true }
    }

    @Synchronized
    fun enqueueUniquePeriodicWork(uniqueWorkName: String, existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy, periodicWork: PeriodicWorkRequest) {
        if (!enqueued.add(uniqueWorkName)) return
        executor.scheduleAtFixedRate({
            try {
                // The Result is dropped, so retry() acts like success(), while the library runs
                // the work again after a backoff.
                periodicWork.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                    .newInstance(context, WorkerParameters()).doWork()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 0, periodicWork.repeatIntervalMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        private val instances = WeakHashMap<Context, WorkManager>()

        @Synchronized
        fun getInstance(context: Context): WorkManager =
            instances.getOrPut(context.applicationContext) { WorkManager(context.applicationContext) }
    }
}
