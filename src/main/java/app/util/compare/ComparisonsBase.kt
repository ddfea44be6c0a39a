package app.util.compare
