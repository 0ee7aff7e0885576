/*
 * Serializes W3C DOM nodes by handing them to xmlutil's dom2 Node serializer. Writing accepts any
 * Node: a node that is not already a dom2 node is first adopted into a single placeholder
 * document, created when the object initialises. Reading returns whatever the dom2 serializer
 * produces, cast to INode.
 */
@file:OptIn(nl.adaptivity.xmlutil.XmlUtilInternal::class)

package app.core

import javax.xml.namespace.QName
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import nl.adaptivity.xmlutil.XmlReader
import nl.adaptivity.xmlutil.XmlSerializer
import nl.adaptivity.xmlutil.XmlWriter
import nl.adaptivity.xmlutil.core.impl.idom.IDocument
import nl.adaptivity.xmlutil.core.impl.idom.INode
import nl.adaptivity.xmlutil.dom2.Node as Dom2Node
import nl.adaptivity.xmlutil.util.impl.createDocument

import org.w3c.dom.Node

/**
 * This delegates to the Dom2Node serializer and only exposes it under the descriptor name
 * "org.w3c.dom.node".
 */
object XmlNodeSerializer: XmlSerializer<Node> {

    private val nodeSerializer = Dom2Node.serializer() as XmlSerializer<Dom2Node>
    /**
     * One document is shared by every serialize call, and adoptNode brings each foreign node into
     * it.
     */
    private val document = createDocument(QName("XX")) as IDocument
    private val nodeDescriptor = SerialDescriptor(
        "org.w3c.dom.node", nodeSerializer.descriptor)


    override val descriptor: SerialDescriptor
        get() = nodeDescriptor

    /**
     * The existing node passed in must be an INode or null; otherwise the cast throws
     * ClassCastException.
     */
    override fun deserializeXML(
        decoder: Decoder,
        input: XmlReader,
        node: Node?,
        isValue: Boolean,
    ): Node = nodeSerializer.deserializeXML(decoder, input, node as INode?, isValue) as INode

    override fun deserialize(decoder: Decoder): Node =
        nodeSerializer.deserialize(decoder) as INode

    /**
     * A node that is not a dom2 node goes through adoptNode on the shared document before it is
     * serialized.
     */
    override fun serializeXML(encoder: Encoder, output: XmlWriter, value: Node, isValue: Boolean) =
        nodeSerializer.serializeXML(
            encoder,
            output,
            value as? Dom2Node ?: document.adoptNode(value), isValue)

    override fun serialize(encoder: Encoder, value: Node) =
        nodeSerializer.serialize(encoder, (value as? Dom2Node ?: document.adoptNode(value)) )
}
