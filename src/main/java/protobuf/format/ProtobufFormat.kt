package protobuf.format

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.protobuf.internal.a_2
import kotlinx.serialization.protobuf.internal.b_2
import kotlinx.serialization.protobuf.internal.p_2
import kotlinx.serialization.protobuf.internal.q_2
import kotlinx.serialization.protobuf.internal.t_2
import kotlinx.serialization.protobuf.internal.ProtobufDecoder
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/**
 *
 * Protocol Buffers serialization and deserialization.
 */
sealed class ProtobufFormat constructor(
    val encodeDefaults: Boolean,
    override val serializersModule: SerializersModule
) : BinaryFormat {

    /**
     * This method serializes values into the protobuf format.
     *
     * @param value Payload to encode.
     */
    public override fun <T> encodeToByteArray(serializer: SerializationStrategy<T>, value: T): ByteArray {
        // The encoder writes into this buffer. let drops the encode result and returns output.f(),
        // so the bytes are read only after encoding has finished.
        val output = b_2()
        return p_2(this, t_2(output), serializer.descriptor)
            .encodeSerializableValue(serializer, value)
            .let { output.f() }
    }

    /**
     * This method deserializes data from the protobuf format.
     *
     * @param bytes ByteArray to decode objects from.
     */
    public override fun <T> decodeFromByteArray(deserializer: DeserializationStrategy<out T>, bytes: ByteArray): T {
        // Decoding reads only from the given bytes, and the result type comes from the
        // deserializer's descriptor.
        val input = a_2(bytes)
        return ProtobufDecoder(this, q_2(input), deserializer.descriptor)
            .decodeSerializableValue(deserializer)
    }

    /**
     * The shared default instance has encodeDefaults off and an empty module, so no contextual or
     * polymorphic serializers are registered.
     */
    companion object Default : ProtobufFormat(encodeDefaults = false, EmptySerializersModule())
}
