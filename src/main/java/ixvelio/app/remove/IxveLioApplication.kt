/*
 * Starts the app's dependency container at launch, with one shared context, bitmap handler and
 * erase API, and a new view model for each request. It also keeps the running application in a
 * static field.
 */
package ixvelio.app.remove

import android.app.Application
import android.content.Context
import api.EraseApi
import app.editor.EditPhotoViewModel
import handler.BitmapHandler
import homescreen.HomeViewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class IxveLioApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before Koin starts, so instance is ready for anything created during startup;
        // reading it before onCreate throws.
        instance = this
        startKoin {
            modules(module {
                single<Context> { this@IxveLioApplication }
                single { BitmapHandler(get()) }
                // The erase server's address is the erase_server_url setting.
                single<EraseApi> {
                    // Gson converts request and response bodies, and Retrofit rejects a base URL
                    // that does not end in a slash.
                    Retrofit.Builder()
                        .baseUrl(getString(R.string.erase_server_url))
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(EraseApi::class.java)
                }
                factory { HomeViewModel(get(), get()) }
                // factory makes a new instance on each request rather than sharing one.
                factory { EditPhotoViewModel(get(), get(), get()) }
            })
        }
    }

    companion object {
        lateinit var instance: IxveLioApplication
    }
}
