package app.core

import javax.xml.namespace.QName

import org.w3c.dom.Node

/**
 * This delegates to the XmlNodeImpl serializer and only exposes it under the descriptor name
 * "org.w3c.dom.node".
 */
object XmlNodeSerializer: NodeSerializerBase {

    private val nodeSerializer = XmlNodeImpl.serializer() as NodeSerializerBase
    /**
     * One shared document is used for every adoption.
     */
    private val document = ColorResources.createDocument(QName("XX"))
    private val nodeDescriptor = DescriptorFactory.named(
        "org.w3c.dom.node", nodeSerializer.descriptor)


    override val descriptor: SerialDescriptor
        get() = nodeDescriptor

    override fun decodeValue(
        decoder: Decoder,
        input: XmlReader,
        node: Node?,
        isValue: Boolean,
    ): Node = nodeSerializer.decodeValue(decoder, input, node as INode?, isValue) as INode

    override fun deserialize(decoder: Decoder): Node =
        nodeSerializer.deserialize(decoder) as INode

    override fun encodeValue(encoder: Encoder, output: XmlWriter, value: Node, isValue: Boolean) =
        nodeSerializer.encodeValue(
            encoder,
            output,
            value as? XmlNodeImpl ?: document.adoptNode(value), isValue)

    override fun serialize(encoder: Encoder, value: Node) =
        nodeSerializer.serialize(encoder, (value as? XmlNodeImpl ?: document.adoptNode(value)) )
}
