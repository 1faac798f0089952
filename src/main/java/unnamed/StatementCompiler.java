/*
 * Closeable source that compiles an SQL string into a CompiledStatement.
 */
package unnamed;

public interface StatementCompiler extends AutoCloseable {

   CompiledStatement compileStatement(String sql);

}
