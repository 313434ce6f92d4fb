/*
 * On each call, returns the ServiceBinding that the visitor's service registry holds for the Image
 * type.
 */
package com.valreria.business.markdown.impl.markwon.phone

import markdown.Image
import markwon.MarkwonVisitor
import markwon.ServiceBinding

internal class PhoneNumberImageFactory(private val visitor: MarkwonVisitor) : () -> ServiceBinding {
    override fun invoke(): ServiceBinding {
        return this.visitor.services().serviceRegistry.get(Image::class.java)
    }
}
