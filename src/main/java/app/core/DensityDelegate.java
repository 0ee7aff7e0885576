/*
 * Implements DensityScope by forwarding e() and o() to a wrapped DensitySource and sending the
 * other methods to ConstraintHelper and FragmentTransactions, with itself as the scope.
 */
package app.core;

public final class DensityDelegate implements DensityScope {
 public final DensitySource density;

 public DensityDelegate(DensitySource density) {
  this.density = density;
 }

 @Override
 public final int C(long value) {
  // Math.round rounds halves up, so a U result of 2.5 gives 3 and one of -2.5 gives -2.
  return Math.round(U(value));
 }

 @Override
 public final float F(long value) {
  return ConstraintHelper.a(value, this);
 }

 @Override
 public final int I(float f) {
  return FragmentTransactions.b(this, f);
 }

 @Override
 public final long P(long value) {
  return FragmentTransactions.e(value, this);
 }

 @Override
 public final float U(long value) {
  return FragmentTransactions.d(value, this);
 }

 @Override
 public final float e() {
  return this.density.e();
 }

 @Override
 public final long e0(float f) {
  return ConstraintHelper.b(this, j0(f));
 }

 @Override
 public final float i0(int i) {
  // With e() returning 2.0, an input of 10 gives 5.0; w applies the same factor the other way, so
  // w(5.0) gives 10.0.
  return i / e();
 }

 @Override
 public final float j0(float f) {
  return f / e();
 }

 @Override
 public final float o() {
  return this.density.o();
 }

 @Override
 public final long u(long value) {
  return FragmentTransactions.c(value, this);
 }

 @Override
 public final float w(float f) {
  return e() * f;
 }
}
