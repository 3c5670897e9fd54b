package utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs each task on the main looper, since its callers touch views. */
class AppExecutors private constructor() : Executor {
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        // The task never runs inline, even from the main thread; it waits for a later loop pass.
        mainHandler.post(command)
    }

    companion object {
        /**
         * The instance is made once, on first use; lazy's default locking gives one instance
         * across threads.
         */
        private val executors by lazy { AppExecutors() }

        @JvmStatic
        fun getInstance(): AppExecutors = executors
    }
}
