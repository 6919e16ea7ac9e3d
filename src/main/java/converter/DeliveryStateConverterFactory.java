package converter;

import retrofit2.Converter;

/**
 * The converter factory NetworkModule puts before Gson on its delivery-state Retrofit instances.
 * It claims no type, so every body goes on to the Gson converter after it.
 */
public final class DeliveryStateConverterFactory extends Converter.Factory {
}
