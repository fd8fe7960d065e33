package app.solver;

import androidx.constraintlayout.core.SolverVariable;

public class VariableCache {
    public Pool floatPool = new Pool<>(256);
    public Pool intPool = new Pool<>(256);
    public SolverVariable[] variables = new SolverVariable[32];
}
